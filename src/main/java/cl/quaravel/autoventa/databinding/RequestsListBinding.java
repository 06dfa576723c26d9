/*
 * Binds the requests_list layout to a TextView and a ListView found by id under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind looks up both children and throws on
 * the first one absent, so a returned binding always has both.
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

public final class RequestsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestListAmountTitle;

  @NonNull
  public final ListView requestsListView;

  /**
   * Private; bind is the sole caller.
   */
  private RequestsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestListAmountTitle, @NonNull ListView requestsListView) {
    this.rootView = rootView;
    this.requestListAmountTitle = requestListAmountTitle;
    this.requestsListView = requestsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as this layout's root; attaching is done below when
    // requested.
    View root = inflater.inflate(R.layout.requests_list, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the title view is missing, id stays at request_list_amount_title and the ListView is
    // never searched.
    missingId: {
      id = R.id.request_list_amount_title;
      TextView requestListAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestListAmountTitle == null) {
        break missingId;
      }

      id = R.id.requests_list_view;
      ListView requestsListView = ViewBindings.findChildViewById(rootView, id);
      if (requestsListView == null) {
        break missingId;
      }

      return new RequestsListBinding((LinearLayout) rootView, requestListAmountTitle,
          requestsListView);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
