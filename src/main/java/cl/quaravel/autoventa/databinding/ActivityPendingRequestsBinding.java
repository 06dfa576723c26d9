/*
 * Binds the pending-requests screen, a LinearLayout whose only required child is the ListView
 * requestLv. inflate loads activity_pending_requests and passes the tree to bind, which finds the
 * list by id or throws a NullPointerException naming request_lv.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityPendingRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view found under the request_lv id.
   */
  @NonNull
  public final ListView requestLv;

  private ActivityPendingRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView requestLv) {
    this.rootView = rootView;
    this.requestLv = requestLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent, if one is given, and is attached to it below
    // only on request.
    View root = inflater.inflate(R.layout.activity_pending_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingRequestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only request_lv is checked, so any failure names that id.
    missingId: {
      id = R.id.request_lv;
      ListView requestLv = ViewBindings.findChildViewById(rootView, id);
      if (requestLv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityPendingRequestsBinding((LinearLayout) rootView, requestLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
