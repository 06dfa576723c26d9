/*
 * Wraps the client_replacements_fragment layout, whose LinearLayout root must contain one ListView
 * with id client_replacements_list_view. inflate inflates the layout and passes it to bind. bind
 * looks that view up and builds the binding, or throws a NullPointerException naming the id when
 * the view is absent.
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

public final class ClientReplacementsFragmentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final ListView clientReplacementsListView;

  private ClientReplacementsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView clientReplacementsListView) {
    this.rootView = rootView;
    this.clientReplacementsListView = clientReplacementsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the class that bind casts it to.
    return rootView;
  }

  @NonNull
  public static ClientReplacementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientReplacementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the root take layout params from it. If attachToParent is true with
    // a null parent, addView throws, so a parent is needed in that case.
    View root = inflater.inflate(R.layout.client_replacements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientReplacementsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception below can only ever report
    // client_replacements_list_view.
    missingId: {
      id = R.id.client_replacements_list_view;
      ListView clientReplacementsListView = ViewBindings.findChildViewById(rootView, id);
      if (clientReplacementsListView == null) {
        break missingId;
      }

      return new ClientReplacementsFragmentBinding((LinearLayout) rootView,
          clientReplacementsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
