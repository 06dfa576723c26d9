/*
 * Wraps the activity_salesman_route layout: a LinearLayout root holding three TextViews
 * (emptyText, lastRequestLabel, routeHeader), two ListViews for last and uncompleted requests, a
 * LinearLayout wrapper, and a DragListView from the woxthebox draglistview library. inflate builds
 * the view tree and passes it to bind, and bind can also wrap a tree that already exists. bind
 * searches for the seven children in the declared order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.woxthebox.draglistview.DragListView;

/**
 * A view binding for a layout or a view.
 * Use the inflate or the bind methods to create an instance of this class.
 */
public final class ActivitySalesmanRouteBinding implements ViewBinding {
private final LinearLayout rootView;

  public final TextView emptyText;

  public final TextView lastRequestLabel;

  public final ListView lastRequestList;

  /**
   * The view with id list must really be a DragListView. The value returned by findChildViewById
   * is cast to the declared type on assignment, so any other class throws ClassCastException.
   */
  public final DragListView list;

  public final TextView routeHeader;

  public final ListView uncompletedRequestsList;

  public final LinearLayout uncompletedRequestsWrapper;

  private ActivitySalesmanRouteBinding(LinearLayout rootView, TextView emptyText,
      TextView lastRequestLabel, ListView lastRequestList, DragListView list, TextView routeHeader,
      ListView uncompletedRequestsList, LinearLayout uncompletedRequestsWrapper) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.lastRequestLabel = lastRequestLabel;
    this.lastRequestList = lastRequestList;
    this.list = list;
    this.routeHeader = routeHeader;
    this.uncompletedRequestsList = uncompletedRequestsList;
    this.uncompletedRequestsWrapper = uncompletedRequestsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesmanRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesmanRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params and the tree is not attached during
    // inflation. A true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_salesman_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesmanRouteBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block. id then names the view that was missing, and the
    // code after the block turns it into a resource name for the exception message.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.last_request_label;
      TextView lastRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestLabel == null) {
        break missingId;
      }

      // These R.id names mix camelCase (lastRequestList, routeHeader, uncompletedRequestsList)
      // with snake_case (empty_text, last_request_label, uncompleted_requests_wrapper). The ids in
      // the layout must match these spellings exactly, even though the Java fields are all
      // camelCase.
      id = R.id.lastRequestList;
      ListView lastRequestList = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestList == null) {
        break missingId;
      }

      id = R.id.list;
      DragListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.routeHeader;
      TextView routeHeader = ViewBindings.findChildViewById(rootView, id);
      if (routeHeader == null) {
        break missingId;
      }

      id = R.id.uncompletedRequestsList;
      ListView uncompletedRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (uncompletedRequestsList == null) {
        break missingId;
      }

      id = R.id.uncompleted_requests_wrapper;
      LinearLayout uncompletedRequestsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (uncompletedRequestsWrapper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a wrong root
      // class throws ClassCastException rather than the missing-view error.
      return new ActivitySalesmanRouteBinding((LinearLayout) rootView, emptyText, lastRequestLabel,
          lastRequestList, list, routeHeader, uncompletedRequestsList, uncompletedRequestsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
