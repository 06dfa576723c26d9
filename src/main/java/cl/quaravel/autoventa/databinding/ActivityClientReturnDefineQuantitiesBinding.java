/*
 * Binds the activity_client_return_define_quantities layout, whose LinearLayout root holds two
 * text views, an editable quantity field and a CurrencyValueView for the unit price. Inflation and
 * binding share one path: both inflate overloads pass the new root to bind. bind finds the four
 * views by id, in field order, and either returns a fully populated instance or throws, naming the
 * first id it could not find. The private constructor sets each field once, so callers read the
 * fields directly and never see null.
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
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class ActivityClientReturnDefineQuantitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientReturnDefineQProduct;

  @NonNull
  public final EditText clientReturnDefineQQuantity;

  @NonNull
  public final TextView clientReturnDefineQUm;

  @NonNull
  public final CurrencyValueView clientReturnDefineQUnitPrice;

  private ActivityClientReturnDefineQuantitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientReturnDefineQProduct,
      @NonNull EditText clientReturnDefineQQuantity, @NonNull TextView clientReturnDefineQUm,
      @NonNull CurrencyValueView clientReturnDefineQUnitPrice) {
    this.rootView = rootView;
    this.clientReturnDefineQProduct = clientReturnDefineQProduct;
    this.clientReturnDefineQQuantity = clientReturnDefineQQuantity;
    this.clientReturnDefineQUm = clientReturnDefineQUm;
    this.clientReturnDefineQUnitPrice = clientReturnDefineQUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientReturnDefineQuantitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned unattached; a caller
    // that adds it later supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientReturnDefineQuantitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root manually below. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_client_return_define_quantities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientReturnDefineQuantitiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.client_return_define_q_product;
      TextView clientReturnDefineQProduct = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnDefineQProduct == null) {
        break missingId;
      }

      id = R.id.client_return_define_q_quantity;
      EditText clientReturnDefineQQuantity = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnDefineQQuantity == null) {
        break missingId;
      }

      id = R.id.client_return_define_q_um;
      TextView clientReturnDefineQUm = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnDefineQUm == null) {
        break missingId;
      }

      id = R.id.client_return_define_q_unit_price;
      // The custom view is found the same way as the platform widgets. The assignment casts the
      // result, so a view with this id but a different class throws ClassCastException instead of
      // giving null.
      CurrencyValueView clientReturnDefineQUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnDefineQUnitPrice == null) {
        break missingId;
      }

      // The root cast comes only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new ActivityClientReturnDefineQuantitiesBinding((LinearLayout) rootView,
          clientReturnDefineQProduct, clientReturnDefineQQuantity, clientReturnDefineQUm,
          clientReturnDefineQUnitPrice);
    }
    // getResourceName turns the stored int back into its package:id/name form. If both the
    // quantity field and the unit-price view are missing, only the quantity id appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
