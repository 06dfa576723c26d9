/*
 * Binds the product_for_request_item layout to typed fields so callers reach its five child views
 * without doing their own lookups. Both inflate methods create the view tree and pass its root to
 * bind, which finds each child by id and builds an immutable instance. bind can also be called
 * directly on a row view that already exists. A missing child makes bind throw instead of
 * returning a partly filled binding.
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

public final class ProductForRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productForRequestExemptIndicator;

  @NonNull
  public final TextView productForRequestHighlightedIndicator;

  @NonNull
  public final TextView productForRequestItemName;

  @NonNull
  public final CurrencyValueView productForRequestItemPrice;

  @NonNull
  public final TextView productForRequestStockIndicator;

  /**
   * Private, so every instance comes from bind after all five children have been found non-null.
   */
  private ProductForRequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productForRequestExemptIndicator,
      @NonNull TextView productForRequestHighlightedIndicator,
      @NonNull TextView productForRequestItemName,
      @NonNull CurrencyValueView productForRequestItemPrice,
      @NonNull TextView productForRequestStockIndicator) {
    this.rootView = rootView;
    this.productForRequestExemptIndicator = productForRequestExemptIndicator;
    this.productForRequestHighlightedIndicator = productForRequestHighlightedIndicator;
    this.productForRequestItemName = productForRequestItemName;
    this.productForRequestItemPrice = productForRequestItemPrice;
    this.productForRequestStockIndicator = productForRequestStockIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductForRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductForRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return the parent rather
    // than the layout root. parent is still used for layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.product_for_request_item, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductForRequestItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that was not found.
    // For example, if only the price view is absent, the first three lookups pass and id ends at
    // product_for_request_item_price.
    missingId: {
      id = R.id.product_for_request_exempt_indicator;
      TextView productForRequestExemptIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productForRequestExemptIndicator == null) {
        break missingId;
      }

      id = R.id.product_for_request_highlighted_indicator;
      TextView productForRequestHighlightedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productForRequestHighlightedIndicator == null) {
        break missingId;
      }

      id = R.id.product_for_request_item_name;
      TextView productForRequestItemName = ViewBindings.findChildViewById(rootView, id);
      if (productForRequestItemName == null) {
        break missingId;
      }

      id = R.id.product_for_request_item_price;
      CurrencyValueView productForRequestItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productForRequestItemPrice == null) {
        break missingId;
      }

      id = R.id.product_for_request_stock_indicator;
      TextView productForRequestStockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productForRequestStockIndicator == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ProductForRequestItemBinding((LinearLayout) rootView,
          productForRequestExemptIndicator, productForRequestHighlightedIndicator,
          productForRequestItemName, productForRequestItemPrice, productForRequestStockIndicator);
    }
    // Reached only by a break. The resource name makes the exception message name the view, and
    // only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
