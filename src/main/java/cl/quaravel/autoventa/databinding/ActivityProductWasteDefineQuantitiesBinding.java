/*
 * Wraps activity_product_waste_define_quantities, exposing text views for the product, stock and
 * unit alongside an editable quantity field. The inflate overloads inflate the layout and pass the
 * root to bind. bind checks the four required views in order and either builds the binding or
 * throws, naming the first missing id.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityProductWasteDefineQuantitiesBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productWasteDefineQProduct;

  /**
   * The only editable view in this binding; the other three fields are TextView.
   */
  @NonNull
  public final EditText productWasteDefineQQuantity;

  @NonNull
  public final TextView productWasteDefineQStock;

  @NonNull
  public final TextView productWasteDefineQUm;

  private ActivityProductWasteDefineQuantitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productWasteDefineQProduct,
      @NonNull EditText productWasteDefineQQuantity, @NonNull TextView productWasteDefineQStock,
      @NonNull TextView productWasteDefineQUm) {
    this.rootView = rootView;
    this.productWasteDefineQProduct = productWasteDefineQProduct;
    this.productWasteDefineQQuantity = productWasteDefineQQuantity;
    this.productWasteDefineQStock = productWasteDefineQStock;
    this.productWasteDefineQUm = productWasteDefineQUm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductWasteDefineQuantitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductWasteDefineQuantitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root. Attaching through addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_waste_define_quantities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductWasteDefineQuantitiesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view about to be searched, so at a break it holds the missing one. If the
    // product and quantity views are found but product_waste_define_q_stock is not, the message
    // names it and the unit view is never searched.
    missingId: {
      id = R.id.product_waste_define_q_product;
      TextView productWasteDefineQProduct = ViewBindings.findChildViewById(rootView, id);
      if (productWasteDefineQProduct == null) {
        break missingId;
      }

      id = R.id.product_waste_define_q_quantity;
      EditText productWasteDefineQQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productWasteDefineQQuantity == null) {
        break missingId;
      }

      id = R.id.product_waste_define_q_stock;
      TextView productWasteDefineQStock = ViewBindings.findChildViewById(rootView, id);
      if (productWasteDefineQStock == null) {
        break missingId;
      }

      id = R.id.product_waste_define_q_um;
      TextView productWasteDefineQUm = ViewBindings.findChildViewById(rootView, id);
      if (productWasteDefineQUm == null) {
        break missingId;
      }

      return new ActivityProductWasteDefineQuantitiesBinding((LinearLayout) rootView,
          productWasteDefineQProduct, productWasteDefineQQuantity, productWasteDefineQStock,
          productWasteDefineQUm);
    }
    // Resolves the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
