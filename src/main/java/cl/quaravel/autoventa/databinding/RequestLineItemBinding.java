/*
 * Binds the request_line_item layout to five typed child views: two image views, a currency value
 * view and two text views under a LinearLayout root. inflate creates the tree and delegates to
 * bind. bind resolves every child before constructing the binding, so callers never see a null
 * field. The first missing child aborts bind with an exception.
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
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class RequestLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView requestBilledCheck;

  @NonNull
  public final CurrencyValueView requestLineItemPrice;

  @NonNull
  public final TextView requestLineItemProduct;

  @NonNull
  public final TextView requestLineItemQuantity;

  @NonNull
  public final ImageView requestLineWithDiscount;

  /**
   * Reachable only through bind, which supplies views it has already checked.
   */
  private RequestLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView requestBilledCheck,
      @NonNull CurrencyValueView requestLineItemPrice,
      @NonNull TextView requestLineItemProduct,
      @NonNull TextView requestLineItemQuantity,
      @NonNull ImageView requestLineWithDiscount) {
    this.rootView = rootView;
    this.requestBilledCheck = requestBilledCheck;
    this.requestLineItemPrice = requestLineItemPrice;
    this.requestLineItemProduct = requestLineItemProduct;
    this.requestLineItemQuantity = requestLineItemQuantity;
    this.requestLineWithDiscount = requestLineWithDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root rather than parent. The parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.request_line_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestLineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and each one updates id first, so on a break id is the first
    // absent view. For example, id is request_line_item_product when the check and price views
    // exist but the product view does not.
    missingId: {
      id = R.id.request_billed_check;
      ImageView requestBilledCheck = ViewBindings.findChildViewById(rootView, id);
      if (requestBilledCheck == null) {
        break missingId;
      }

      id = R.id.request_line_item_price;
      CurrencyValueView requestLineItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (requestLineItemPrice == null) {
        break missingId;
      }

      id = R.id.request_line_item_product;
      TextView requestLineItemProduct = ViewBindings.findChildViewById(rootView, id);
      if (requestLineItemProduct == null) {
        break missingId;
      }

      id = R.id.request_line_item_quantity;
      TextView requestLineItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (requestLineItemQuantity == null) {
        break missingId;
      }

      id = R.id.request_line_with_discount;
      ImageView requestLineWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (requestLineWithDiscount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RequestLineItemBinding((LinearLayout) rootView, requestBilledCheck,
          requestLineItemPrice, requestLineItemProduct, requestLineItemQuantity,
          requestLineWithDiscount);
    }
    // Only a break reaches here; the message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
