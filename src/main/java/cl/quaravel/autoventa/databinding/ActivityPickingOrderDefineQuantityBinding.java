/*
 * Inflates or binds the activity_picking_order_define_quantity layout and holds typed references
 * to its RelativeLayout root and seven children: five TextViews, one EditText and one
 * FloatingActionButton. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order. The object is built only when every child is present. Every field is final and set
 * once in the private constructor, so a binding keeps pointing at the view tree it was built from,
 * and inflating again gives a new instance.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPickingOrderDefineQuantityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defineQuantitiesProductAvailable;

  @NonNull
  public final TextView defineQuantitiesProductLocation;

  @NonNull
  public final TextView defineQuantitiesProductName;

  @NonNull
  public final TextView defineQuantitiesProductReq;

  @NonNull
  public final TextView defineQuantitiesProductSku;

  @NonNull
  public final EditText defineQuantitiesProductStock;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityPickingOrderDefineQuantityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defineQuantitiesProductAvailable,
      @NonNull TextView defineQuantitiesProductLocation,
      @NonNull TextView defineQuantitiesProductName, @NonNull TextView defineQuantitiesProductReq,
      @NonNull TextView defineQuantitiesProductSku, @NonNull EditText defineQuantitiesProductStock,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.defineQuantitiesProductAvailable = defineQuantitiesProductAvailable;
    this.defineQuantitiesProductLocation = defineQuantitiesProductLocation;
    this.defineQuantitiesProductName = defineQuantitiesProductName;
    this.defineQuantitiesProductReq = defineQuantitiesProductReq;
    this.defineQuantitiesProductSku = defineQuantitiesProductSku;
    this.defineQuantitiesProductStock = defineQuantitiesProductStock;
    this.fab = fab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingOrderDefineQuantityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingOrderDefineQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater so that root is the layout's own root, not the
    // parent. The parent still supplies layout parameters, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_picking_order_define_quantity, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingOrderDefineQuantityBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. When a lookup fails, the labelled block is left with id
    // still naming the missing view, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.define_quantities_product_available;
      // findChildViewById is generic, so this assignment fixes the expected type. A view with this
      // id but of another type raises ClassCastException instead of returning null.
      TextView defineQuantitiesProductAvailable = ViewBindings.findChildViewById(rootView, id);
      if (defineQuantitiesProductAvailable == null) {
        break missingId;
      }

      id = R.id.define_quantities_product_location;
      TextView defineQuantitiesProductLocation = ViewBindings.findChildViewById(rootView, id);
      if (defineQuantitiesProductLocation == null) {
        break missingId;
      }

      id = R.id.define_quantities_product_name;
      TextView defineQuantitiesProductName = ViewBindings.findChildViewById(rootView, id);
      if (defineQuantitiesProductName == null) {
        break missingId;
      }

      id = R.id.define_quantities_product_req;
      TextView defineQuantitiesProductReq = ViewBindings.findChildViewById(rootView, id);
      if (defineQuantitiesProductReq == null) {
        break missingId;
      }

      id = R.id.define_quantities_product_sku;
      TextView defineQuantitiesProductSku = ViewBindings.findChildViewById(rootView, id);
      if (defineQuantitiesProductSku == null) {
        break missingId;
      }

      id = R.id.define_quantities_product_stock;
      EditText defineQuantitiesProductStock = ViewBindings.findChildViewById(rootView, id);
      if (defineQuantitiesProductStock == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityPickingOrderDefineQuantityBinding((RelativeLayout) rootView,
          defineQuantitiesProductAvailable, defineQuantitiesProductLocation,
          defineQuantitiesProductName, defineQuantitiesProductReq, defineQuantitiesProductSku,
          defineQuantitiesProductStock, fab);
    }
    // Example: if the product name view is absent, the available and location lookups pass and id
    // is left at define_quantities_product_name. The message then ends with that view's resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
