/*
 * Wraps the client_requests_fragment layout, a RelativeLayout root holding one
 * FloatingActionButton. Both inflate overloads end in bind. bind finds the button by id and builds
 * the binding, or throws a NullPointerException carrying the id's resource name when no such view
 * exists.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ClientRequestsFragmentBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;
  @NonNull public final FloatingActionButton clientRequestsAddNewFab;

  private ClientRequestsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton clientRequestsAddNewFab) {
    this.rootView = rootView;
    this.clientRequestsAddNewFab = clientRequestsAddNewFab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins it only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.client_requests_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientRequestsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.client_requests_add_new_fab;
      // The found view must be a FloatingActionButton from the Material library; a view of another
      // class with this id fails the cast.
      FloatingActionButton clientRequestsAddNewFab = ViewBindings.findChildViewById(rootView, id);
      if (clientRequestsAddNewFab == null) {
        break missingId;
      }

      // A layout root of any class other than RelativeLayout fails this cast with a
      // ClassCastException.
      return new ClientRequestsFragmentBinding((RelativeLayout) rootView,
          clientRequestsAddNewFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
