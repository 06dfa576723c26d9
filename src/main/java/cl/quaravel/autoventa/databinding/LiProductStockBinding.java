/*
 * Gives typed access to a stock row: description, location and stock text views under a
 * LinearLayout root. Views come either from inflate, which builds R.layout.li_product_stock and
 * forwards to bind, or from bind directly on an existing tree. In both cases bind checks the three
 * ids in order and throws on the first absent one before any instance exists.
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

public final class LiProductStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productLocation;

  @NonNull
  public final TextView productStock;

  private LiProductStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productDescription, @NonNull TextView productLocation,
      @NonNull TextView productStock) {
    this.rootView = rootView;
    this.productDescription = productDescription;
    this.productLocation = productLocation;
    this.productStock = productStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiProductStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiProductStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.li_product_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiProductStockBinding bind(@NonNull View rootView) {
    // Holds the id under test, so it identifies the failed lookup when control reaches the throw.
    int id;
    missingId: {
      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_location;
      TextView productLocation = ViewBindings.findChildViewById(rootView, id);
      if (productLocation == null) {
        break missingId;
      }

      id = R.id.product_stock;
      TextView productStock = ViewBindings.findChildViewById(rootView, id);
      if (productStock == null) {
        break missingId;
      }

      return new LiProductStockBinding((LinearLayout) rootView, productDescription, productLocation,
          productStock);
    }
    // With product_location missing, the lookup of product_stock never runs and the message names
    // product_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
