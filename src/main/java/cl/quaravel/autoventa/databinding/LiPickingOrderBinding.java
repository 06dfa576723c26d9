/*
 * Holds typed references to the children of one picking-order list row: five text views and a
 * status image inside a LinearLayout root. Both inflate overloads build the tree from
 * R.layout.li_picking_order and pass it to bind. bind looks up each child by id, throws on the
 * first one absent, and only then calls the private constructor. Callers keep the result and read
 * its final fields rather than searching the tree again.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class LiPickingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickingOrderCorrelative;

  @NonNull
  public final TextView pickingOrderInstructions;

  @NonNull
  public final TextView pickingOrderName;

  @NonNull
  public final TextView pickingOrderStatus;

  @NonNull
  public final ImageView pickingOrderStatusIcon;

  @NonNull
  public final TextView pickingOrderWarehouse;

  /**
   * Private, so every instance comes from bind after all six children were found.
   */
  private LiPickingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickingOrderCorrelative, @NonNull TextView pickingOrderInstructions,
      @NonNull TextView pickingOrderName, @NonNull TextView pickingOrderStatus,
      @NonNull ImageView pickingOrderStatusIcon, @NonNull TextView pickingOrderWarehouse) {
    this.rootView = rootView;
    this.pickingOrderCorrelative = pickingOrderCorrelative;
    this.pickingOrderInstructions = pickingOrderInstructions;
    this.pickingOrderName = pickingOrderName;
    this.pickingOrderStatus = pickingOrderStatus;
    this.pickingOrderStatusIcon = pickingOrderStatusIcon;
    this.pickingOrderWarehouse = pickingOrderWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPickingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPickingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; a given parent still lets it build matching
    // layout params. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.li_picking_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPickingOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.picking_order_correlative;
      TextView pickingOrderCorrelative = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderCorrelative == null) {
        break missingId;
      }

      id = R.id.picking_order_instructions;
      TextView pickingOrderInstructions = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderInstructions == null) {
        break missingId;
      }

      id = R.id.picking_order_name;
      TextView pickingOrderName = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderName == null) {
        break missingId;
      }

      id = R.id.picking_order_status;
      TextView pickingOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderStatus == null) {
        break missingId;
      }

      id = R.id.picking_order_status_icon;
      ImageView pickingOrderStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderStatusIcon == null) {
        break missingId;
      }

      id = R.id.picking_order_warehouse;
      TextView pickingOrderWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderWarehouse == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LiPickingOrderBinding((LinearLayout) rootView, pickingOrderCorrelative,
          pickingOrderInstructions, pickingOrderName, pickingOrderStatus, pickingOrderStatusIcon,
          pickingOrderWarehouse);
    }
    // Turns the numeric id into its full resource name for the message; if status and warehouse
    // are both absent, only status is named since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
