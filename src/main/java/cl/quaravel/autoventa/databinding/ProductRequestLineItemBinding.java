/*
 * Gives typed access to the three text views of the product_request_line_item layout. inflate
 * builds the tree and passes its root to bind. bind checks the name, price and quantity views in
 * that order and throws on the first absent one, so a returned binding always has all three set.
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

public final class ProductRequestLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productRequestListItemName;

  @NonNull
  public final TextView productRequestListItemPrice;

  @NonNull
  public final TextView productRequestListItemQuantity;

  /**
   * Only bind calls this, once every view has been found.
   */
  private ProductRequestLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productRequestListItemName,
      @NonNull TextView productRequestListItemPrice,
      @NonNull TextView productRequestListItemQuantity) {
    this.rootView = rootView;
    this.productRequestListItemName = productRequestListItemName;
    this.productRequestListItemPrice = productRequestListItemPrice;
    this.productRequestListItemQuantity = productRequestListItemQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRequestLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRequestLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root. A true value would
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.product_request_line_item, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRequestLineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing view. If both
    // price and quantity are absent, only price is reported.
    missingId: {
      id = R.id.product_request_list_item_name;
      TextView productRequestListItemName = ViewBindings.findChildViewById(rootView, id);
      if (productRequestListItemName == null) {
        break missingId;
      }

      id = R.id.product_request_list_item_price;
      TextView productRequestListItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productRequestListItemPrice == null) {
        break missingId;
      }

      id = R.id.product_request_list_item_quantity;
      TextView productRequestListItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productRequestListItemQuantity == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ProductRequestLineItemBinding((LinearLayout) rootView,
          productRequestListItemName, productRequestListItemPrice, productRequestListItemQuantity);
    }
    // Only reached by a break; the id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
