/*
 * Gives typed access to the six text views of one picking-order item row, whose root is a
 * LinearLayout. The inflate overloads create the tree from R.layout.li_picking_order_item and hand
 * it to bind. bind resolves the ids in a fixed order, stops at the first missing one with an
 * exception, and otherwise passes all views to the private constructor. The resulting object is
 * read through its public final fields and getRoot.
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

public final class LiPickingOrderItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickingOrderItemDiff;

  @NonNull
  public final TextView pickingOrderItemProduct;

  @NonNull
  public final TextView pickingOrderItemProductCode;

  @NonNull
  public final TextView pickingOrderItemReq;

  @NonNull
  public final TextView pickingOrderItemStock;

  @NonNull
  public final TextView pickingOrderOrderCriteria;

  /**
   * Only bind calls this, so no field is ever null.
   */
  private LiPickingOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickingOrderItemDiff, @NonNull TextView pickingOrderItemProduct,
      @NonNull TextView pickingOrderItemProductCode, @NonNull TextView pickingOrderItemReq,
      @NonNull TextView pickingOrderItemStock, @NonNull TextView pickingOrderOrderCriteria) {
    this.rootView = rootView;
    this.pickingOrderItemDiff = pickingOrderItemDiff;
    this.pickingOrderItemProduct = pickingOrderItemProduct;
    this.pickingOrderItemProductCode = pickingOrderItemProductCode;
    this.pickingOrderItemReq = pickingOrderItemReq;
    this.pickingOrderItemStock = pickingOrderItemStock;
    this.pickingOrderOrderCriteria = pickingOrderOrderCriteria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPickingOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPickingOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a given parent only shapes the root's layout params.
    // Attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.li_picking_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPickingOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor call and reaches the throw with id set to
    // the failed lookup.
    missingId: {
      id = R.id.picking_order_item_diff;
      TextView pickingOrderItemDiff = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderItemDiff == null) {
        break missingId;
      }

      id = R.id.picking_order_item_product;
      TextView pickingOrderItemProduct = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderItemProduct == null) {
        break missingId;
      }

      id = R.id.picking_order_item_product_code;
      TextView pickingOrderItemProductCode = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderItemProductCode == null) {
        break missingId;
      }

      id = R.id.picking_order_item_req;
      TextView pickingOrderItemReq = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderItemReq == null) {
        break missingId;
      }

      id = R.id.picking_order_item_stock;
      TextView pickingOrderItemStock = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderItemStock == null) {
        break missingId;
      }

      id = R.id.picking_order_order_criteria;
      TextView pickingOrderOrderCriteria = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrderOrderCriteria == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast fails with ClassCastException
      // if the root is some other view type.
      return new LiPickingOrderItemBinding((LinearLayout) rootView, pickingOrderItemDiff,
          pickingOrderItemProduct, pickingOrderItemProductCode, pickingOrderItemReq,
          pickingOrderItemStock, pickingOrderOrderCriteria);
    }
    // For example, a layout lacking picking_order_item_req but having the later ids fails here
    // naming picking_order_item_req; ids after the first failure are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
