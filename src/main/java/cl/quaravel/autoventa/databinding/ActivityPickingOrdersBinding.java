/*
 * Inflates or binds the activity_picking_orders layout and exposes its LinearLayout root, a
 * ListView and a ProgressBar. bind finds both children by id, in that order. It either returns a
 * binding holding all three views or throws NullPointerException naming the id that was not found.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityPickingOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ordersLv;

  @NonNull
  public final ProgressBar progress;

  private ActivityPickingOrdersBinding(@NonNull LinearLayout rootView, @NonNull ListView ordersLv,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ordersLv = ordersLv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off in the inflater so root is this layout rather than parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_picking_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after the labelled block can report which view
    // caused the break. Reaching that code means at least one child was absent.
    missingId: {
      id = R.id.orders_lv;
      ListView ordersLv = ViewBindings.findChildViewById(rootView, id);
      if (ordersLv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityPickingOrdersBinding((LinearLayout) rootView, ordersLv, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
