/*
 * Holds typed references to the root LinearLayout of the content_request_price_details layout and
 * to nineteen views inside it, so callers can read fields instead of searching by id. Both inflate
 * overloads end in bind, and bind can also be called directly on a view inflated elsewhere. bind
 * looks up every id in a fixed order and calls the private constructor only after all of them are
 * found. Apart from these view references, which are set once at construction and never change,
 * the object keeps no state.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class ContentRequestPriceDetailsBinding implements ViewBinding {
  /**
   * This is the layout's top view. It stays private and is handed out only through getRoot. bind
   * casts whatever view it receives to LinearLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and are all non-null once construction finishes, because bind
   * returns an instance only after every lookup has succeeded.
   */
  @NonNull
  public final ImageView buttonDiscountDetails;

  @NonNull
  public final LinearLayout discountWrapper;

  @NonNull
  public final ImageView netDetailsToggle;

  @NonNull
  public final LinearLayout netTotalWrapper;

  @NonNull
  public final LinearLayout netValuesDetailsWrapper;

  /**
   * CurrencyValueView fields take whatever view bind finds under the id, cast to this type at the
   * assignment. A view of another class under the same id therefore fails with ClassCastException
   * rather than yielding null.
   */
  @NonNull
  public final CurrencyValueView requestDiscount;

  @NonNull
  public final LinearLayout requestDispatchFeeWrapper;

  @NonNull
  public final CurrencyValueView requestExemptTotal;

  @NonNull
  public final LinearLayout requestPriceDetailsWrapper;

  @NonNull
  public final CurrencyValueView requestShippingFee;

  @NonNull
  public final CurrencyValueView requestSubtotalNet;

  @NonNull
  public final CurrencyValueView requestTotal;

  @NonNull
  public final CurrencyValueView requestTotalNet;

  @NonNull
  public final CurrencyValueView requestTotalTaxes;

  @NonNull
  public final ImageView taxesToggle;

  @NonNull
  public final LinearLayout taxesWrapper;

  @NonNull
  public final LinearLayout totalExemptWrapper;

  @NonNull
  public final LinearLayout totalPriceWrapper;

  @NonNull
  public final LinearLayout totalTaxesWrapper;

  /**
   * The constructor is private, so bind is the only path that creates an instance. Arguments
   * arrive in field order and are stored unchanged.
   */
  private ContentRequestPriceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDiscountDetails, @NonNull LinearLayout discountWrapper,
      @NonNull ImageView netDetailsToggle, @NonNull LinearLayout netTotalWrapper,
      @NonNull LinearLayout netValuesDetailsWrapper, @NonNull CurrencyValueView requestDiscount,
      @NonNull LinearLayout requestDispatchFeeWrapper, @NonNull CurrencyValueView requestExemptTotal,
      @NonNull LinearLayout requestPriceDetailsWrapper,
      @NonNull CurrencyValueView requestShippingFee, @NonNull CurrencyValueView requestSubtotalNet,
      @NonNull CurrencyValueView requestTotal, @NonNull CurrencyValueView requestTotalNet,
      @NonNull CurrencyValueView requestTotalTaxes, @NonNull ImageView taxesToggle,
      @NonNull LinearLayout taxesWrapper, @NonNull LinearLayout totalExemptWrapper,
      @NonNull LinearLayout totalPriceWrapper, @NonNull LinearLayout totalTaxesWrapper) {
    this.rootView = rootView;
    this.buttonDiscountDetails = buttonDiscountDetails;
    this.discountWrapper = discountWrapper;
    this.netDetailsToggle = netDetailsToggle;
    this.netTotalWrapper = netTotalWrapper;
    this.netValuesDetailsWrapper = netValuesDetailsWrapper;
    this.requestDiscount = requestDiscount;
    this.requestDispatchFeeWrapper = requestDispatchFeeWrapper;
    this.requestExemptTotal = requestExemptTotal;
    this.requestPriceDetailsWrapper = requestPriceDetailsWrapper;
    this.requestShippingFee = requestShippingFee;
    this.requestSubtotalNet = requestSubtotalNet;
    this.requestTotal = requestTotal;
    this.requestTotalNet = requestTotalNet;
    this.requestTotalTaxes = requestTotalTaxes;
    this.taxesToggle = taxesToggle;
    this.taxesWrapper = taxesWrapper;
    this.totalExemptWrapper = totalExemptWrapper;
    this.totalPriceWrapper = totalPriceWrapper;
    this.totalTaxesWrapper = totalTaxesWrapper;
  }

  /**
   * Returns the same view that was passed to bind, now typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's own layout_* attributes and cannot build
   * container layout parameters, so the view comes back detached with default parameters.
   */
  @NonNull
  public static ContentRequestPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRequestPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent then only
    // supplies matching layout parameters, and the call returns the layout's own top view. With
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.content_request_price_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding, so a missing-view failure in bind throws after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view that already carries this layout. It either returns a fully filled binding
   * or throws; it never returns a partial one.
   */
  @NonNull
  public static ContentRequestPriceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so after a break out of this block it holds the
    // first id that was not found, and the later lookups never run. Example: if net_details_toggle
    // is absent, the first two lookups succeed, id is left as R.id.net_details_toggle, and the
    // exception names that id.
    missingId: {
      id = R.id.button_discount_details;
      // findChildViewById returns null when no view beneath rootView carries the id, and null
      // triggers the break below.
      ImageView buttonDiscountDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscountDetails == null) {
        break missingId;
      }

      id = R.id.discount_wrapper;
      LinearLayout discountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (discountWrapper == null) {
        break missingId;
      }

      id = R.id.net_details_toggle;
      ImageView netDetailsToggle = ViewBindings.findChildViewById(rootView, id);
      if (netDetailsToggle == null) {
        break missingId;
      }

      id = R.id.net_total_wrapper;
      LinearLayout netTotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (netTotalWrapper == null) {
        break missingId;
      }

      id = R.id.net_values_details_wrapper;
      LinearLayout netValuesDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (netValuesDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.request_discount;
      CurrencyValueView requestDiscount = ViewBindings.findChildViewById(rootView, id);
      if (requestDiscount == null) {
        break missingId;
      }

      id = R.id.request_dispatch_fee_wrapper;
      LinearLayout requestDispatchFeeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (requestDispatchFeeWrapper == null) {
        break missingId;
      }

      id = R.id.request_exempt_total;
      CurrencyValueView requestExemptTotal = ViewBindings.findChildViewById(rootView, id);
      if (requestExemptTotal == null) {
        break missingId;
      }

      id = R.id.request_price_details_wrapper;
      LinearLayout requestPriceDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.request_shipping_fee;
      CurrencyValueView requestShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (requestShippingFee == null) {
        break missingId;
      }

      id = R.id.request_subtotal_net;
      CurrencyValueView requestSubtotalNet = ViewBindings.findChildViewById(rootView, id);
      if (requestSubtotalNet == null) {
        break missingId;
      }

      id = R.id.request_total;
      CurrencyValueView requestTotal = ViewBindings.findChildViewById(rootView, id);
      if (requestTotal == null) {
        break missingId;
      }

      id = R.id.request_total_net;
      CurrencyValueView requestTotalNet = ViewBindings.findChildViewById(rootView, id);
      if (requestTotalNet == null) {
        break missingId;
      }

      id = R.id.request_total_taxes;
      CurrencyValueView requestTotalTaxes = ViewBindings.findChildViewById(rootView, id);
      if (requestTotalTaxes == null) {
        break missingId;
      }

      id = R.id.taxes_toggle;
      ImageView taxesToggle = ViewBindings.findChildViewById(rootView, id);
      if (taxesToggle == null) {
        break missingId;
      }

      id = R.id.taxes_wrapper;
      LinearLayout taxesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (taxesWrapper == null) {
        break missingId;
      }

      id = R.id.total_exempt_wrapper;
      LinearLayout totalExemptWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalExemptWrapper == null) {
        break missingId;
      }

      id = R.id.total_price_wrapper;
      LinearLayout totalPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWrapper == null) {
        break missingId;
      }

      id = R.id.total_taxes_wrapper;
      LinearLayout totalTaxesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxesWrapper == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups have found a view.
      return new ContentRequestPriceDetailsBinding((LinearLayout) rootView, buttonDiscountDetails,
          discountWrapper, netDetailsToggle, netTotalWrapper, netValuesDetailsWrapper,
          requestDiscount, requestDispatchFeeWrapper, requestExemptTotal,
          requestPriceDetailsWrapper, requestShippingFee, requestSubtotalNet, requestTotal,
          requestTotalNet, requestTotalTaxes, taxesToggle, taxesWrapper, totalExemptWrapper,
          totalPriceWrapper, totalTaxesWrapper);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so nothing at compile time
    // prompts callers to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
