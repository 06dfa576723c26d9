/*
 * Gives typed access to the views of one return-request line layout through the ViewBinding
 * interface. Both inflate overloads inflate li_return_request_line and pass the root to bind. bind
 * looks up six required children in alphabetical id order and throws at the first absent one. On
 * success, the root (cast to LinearLayout) and the children are held in final fields for the
 * caller to fill and read.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class LiReturnRequestLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxQuantity;

  @NonNull
  public final TextView measurementUnit;

  @NonNull
  public final CurrencyValueView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final EditText quantityToReturn;

  @NonNull
  public final Spinner returntypeSp;

  /**
   * Private, so instances come only from bind after all six lookups succeed, and no field is ever
   * null.
   */
  private LiReturnRequestLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView maxQuantity, @NonNull TextView measurementUnit,
      @NonNull CurrencyValueView price, @NonNull TextView productName,
      @NonNull EditText quantityToReturn, @NonNull Spinner returntypeSp) {
    this.rootView = rootView;
    this.maxQuantity = maxQuantity;
    this.measurementUnit = measurementUnit;
    this.price = price;
    this.productName = productName;
    this.quantityToReturn = quantityToReturn;
    this.returntypeSp = returntypeSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiReturnRequestLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiReturnRequestLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params for the root, and
    // attaching by hand below keeps root as the layout root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.li_return_request_line, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiReturnRequestLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.max_quantity;
      TextView maxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (maxQuantity == null) {
        break missingId;
      }

      id = R.id.measurement_unit;
      TextView measurementUnit = ViewBindings.findChildViewById(rootView, id);
      if (measurementUnit == null) {
        break missingId;
      }

      id = R.id.price;
      CurrencyValueView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quantity_to_return;
      EditText quantityToReturn = ViewBindings.findChildViewById(rootView, id);
      if (quantityToReturn == null) {
        break missingId;
      }

      id = R.id.returntype_sp;
      Spinner returntypeSp = ViewBindings.findChildViewById(rootView, id);
      if (returntypeSp == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LiReturnRequestLineBinding((LinearLayout) rootView, maxQuantity, measurementUnit,
          price, productName, quantityToReturn, returntypeSp);
    }
    // Reached only after a break, with id holding the first absent view. A missing
    // quantity_to_return reports a name of the form package:id/quantity_to_return, and the later
    // id returntype_sp goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
