/*
 * Binds the activity_request_client_selector layout, giving direct access to its clients ListView
 * and its LinearLayout root. Calls flow from either inflate overload into bind. bind looks up
 * request_client_selector_clients_list_view under the root and fails with the resource name if it
 * is absent. After construction the references never change.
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

public final class ActivityRequestClientSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by request_client_selector_clients_list_view. It is non-null whenever the binding
   * exists.
   */
  @NonNull
  public final ListView requestClientSelectorClientsListView;

  private ActivityRequestClientSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ListView requestClientSelectorClientsListView) {
    this.rootView = rootView;
    this.requestClientSelectorClientsListView = requestClientSelectorClientsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestClientSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestClientSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attachment is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.activity_request_client_selector, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestClientSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.request_client_selector_clients_list_view;
      ListView requestClientSelectorClientsListView = ViewBindings.findChildViewById(rootView, id);
      if (requestClientSelectorClientsListView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a differently typed layout root throws
      // ClassCastException here.
      return new ActivityRequestClientSelectorBinding((LinearLayout) rootView,
          requestClientSelectorClientsListView);
    }
    // The only lookup in this block sets id, so this always names
    // request_client_selector_clients_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
