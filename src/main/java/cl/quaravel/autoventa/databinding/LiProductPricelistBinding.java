/*
 * Gives typed access to a price-list row: two text views and a CurrencyValueView under a
 * LinearLayout root. The inflate overloads build R.layout.li_product_pricelist and pass it to
 * bind. bind finds discount_percentage, product_description and product_price in that order and
 * throws on the first one missing. Otherwise it returns a holder whose public final fields stay
 * fixed for its lifetime.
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
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class LiProductPricelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView productDescription;

  /**
   * The lookup result is cast to CurrencyValueView on assignment, so a view of another class under
   * product_price throws ClassCastException in bind.
   */
  @NonNull
  public final CurrencyValueView productPrice;

  private LiProductPricelistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountPercentage, @NonNull TextView productDescription,
      @NonNull CurrencyValueView productPrice) {
    this.rootView = rootView;
    this.discountPercentage = discountPercentage;
    this.productDescription = productDescription;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiProductPricelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiProductPricelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params, and
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.li_product_pricelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiProductPricelistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_percentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_price;
      CurrencyValueView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      return new LiProductPricelistBinding((LinearLayout) rootView, discountPercentage,
          productDescription, productPrice);
    }
    // If discount_percentage and product_price are both absent, the message names
    // discount_percentage, the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
