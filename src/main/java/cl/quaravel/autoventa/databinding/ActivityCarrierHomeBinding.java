/*
 * Binds the activity_carrier_home layout to an empty-state text view and a DragListView under a
 * LinearLayout root. inflate creates the tree, and bind looks up empty_text and then list. When
 * both are absent, only empty_text is reported in the NullPointerException.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.woxthebox.draglistview.DragListView;

public final class ActivityCarrierHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final DragListView list;

  private ActivityCarrierHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull DragListView list) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarrierHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarrierHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so bind always gets the
    // layout root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_carrier_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarrierHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list;
      DragListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityCarrierHomeBinding((LinearLayout) rootView, emptyText, list);
    }
    // Runs only after a break out of the labelled block, so id still holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
