/*
 * Gives typed access to the views of the content_request_define_quantities layout, including the
 * currency values, the discount controls, the floating action button and the product header texts.
 * The inflate methods build the view tree and pass its root to bind. bind looks up each required
 * child in turn and either returns a binding holding all of them or throws, naming the first ID it
 * could not find. Every field is final and set once, so a binding stays tied to the tree it was
 * bound against.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContentRequestDefineQuantitiesBinding implements ViewBinding {
  /**
   * Root of the bound tree, as returned by getRoot. bind casts the supplied view to
   * CoordinatorLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final Button offerDiscount;

  @NonNull
  public final CurrencyValueView productNetTotal;

  @NonNull
  public final CurrencyValueView productSubtotal;

  @NonNull
  public final CurrencyValueView productTaxes;

  @NonNull
  public final LinearLayout quantityRequestLines;

  @NonNull
  public final FloatingActionButton requestDefineQuantitiesFab;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child,
   * so no lookup for this field can fail.
   */
  @NonNull
  public final CoordinatorLayout requestDefineQuantityCoordinator;

  @NonNull
  public final LinearLayout requestDefineQuantityHeaders;

  @NonNull
  public final TextView requestDefineQuantityProductDescription;

  @NonNull
  public final ScrollView requestDefineQuantityProductDescriptionWrapper;

  @NonNull
  public final LinearLayout requestDefineQuantityProductDetails;

  @NonNull
  public final TextView requestDefineQuantityProductName;

  @NonNull
  public final ImageView requestDefineQuantityProductStar;

  @NonNull
  public final CurrencyValueView unitNetTotal;

  /**
   * Private, so instances come only from bind, after each looked-up argument has been checked for
   * null.
   */
  private ContentRequestDefineQuantitiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView discountPercentage, @NonNull Button offerDiscount,
      @NonNull CurrencyValueView productNetTotal, @NonNull CurrencyValueView productSubtotal,
      @NonNull CurrencyValueView productTaxes, @NonNull LinearLayout quantityRequestLines,
      @NonNull FloatingActionButton requestDefineQuantitiesFab,
      @NonNull CoordinatorLayout requestDefineQuantityCoordinator,
      @NonNull LinearLayout requestDefineQuantityHeaders,
      @NonNull TextView requestDefineQuantityProductDescription,
      @NonNull ScrollView requestDefineQuantityProductDescriptionWrapper,
      @NonNull LinearLayout requestDefineQuantityProductDetails,
      @NonNull TextView requestDefineQuantityProductName,
      @NonNull ImageView requestDefineQuantityProductStar,
      @NonNull CurrencyValueView unitNetTotal) {
    this.rootView = rootView;
    this.discountPercentage = discountPercentage;
    this.offerDiscount = offerDiscount;
    this.productNetTotal = productNetTotal;
    this.productSubtotal = productSubtotal;
    this.productTaxes = productTaxes;
    this.quantityRequestLines = quantityRequestLines;
    this.requestDefineQuantitiesFab = requestDefineQuantitiesFab;
    this.requestDefineQuantityCoordinator = requestDefineQuantityCoordinator;
    this.requestDefineQuantityHeaders = requestDefineQuantityHeaders;
    this.requestDefineQuantityProductDescription = requestDefineQuantityProductDescription;
    this.requestDefineQuantityProductDescriptionWrapper = requestDefineQuantityProductDescriptionWrapper;
    this.requestDefineQuantityProductDetails = requestDefineQuantityProductDetails;
    this.requestDefineQuantityProductName = requestDefineQuantityProductName;
    this.requestDefineQuantityProductStar = requestDefineQuantityProductStar;
    this.unitNetTotal = unitNetTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRequestDefineQuantitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRequestDefineQuantitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is always false here. The root is added on the
    // next lines only when attachToParent is true, and in that case a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.content_request_define_quantities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRequestDefineQuantitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a check breaks out of this
    // labelled block, id still holds the absent view's ID. The code after the block turns it into
    // the message. Lookups run in field order, so only the first missing view is reported: if
    // offer_discount and product_taxes are both absent, the message names offer_discount, and the
    // later IDs are never checked.
    missingId: {
      id = R.id.discount_percentage;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches the ID.
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.offer_discount;
      Button offerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (offerDiscount == null) {
        break missingId;
      }

      id = R.id.product_net_total;
      CurrencyValueView productNetTotal = ViewBindings.findChildViewById(rootView, id);
      if (productNetTotal == null) {
        break missingId;
      }

      id = R.id.product_subtotal;
      CurrencyValueView productSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (productSubtotal == null) {
        break missingId;
      }

      id = R.id.product_taxes;
      CurrencyValueView productTaxes = ViewBindings.findChildViewById(rootView, id);
      if (productTaxes == null) {
        break missingId;
      }

      id = R.id.quantity_request_lines;
      LinearLayout quantityRequestLines = ViewBindings.findChildViewById(rootView, id);
      if (quantityRequestLines == null) {
        break missingId;
      }

      id = R.id.request_define_quantities_fab;
      FloatingActionButton requestDefineQuantitiesFab = ViewBindings.findChildViewById(rootView, id);
      if (requestDefineQuantitiesFab == null) {
        break missingId;
      }

      // This step has no id update and no null check, because the coordinator field is the root
      // itself. It cannot break out, and id keeps R.id.request_define_quantities_fab from the
      // previous lookup, which has already succeeded by this point.
      CoordinatorLayout requestDefineQuantityCoordinator = (CoordinatorLayout) rootView;

      id = R.id.request_define_quantity_headers;
      LinearLayout requestDefineQuantityHeaders = ViewBindings.findChildViewById(rootView, id);
      if (requestDefineQuantityHeaders == null) {
        break missingId;
      }

      id = R.id.request_define_quantity_product_description;
      TextView requestDefineQuantityProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestDefineQuantityProductDescription == null) {
        break missingId;
      }

      id = R.id.request_define_quantity_product_description_wrapper;
      ScrollView requestDefineQuantityProductDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (requestDefineQuantityProductDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.request_define_quantity_product_details;
      LinearLayout requestDefineQuantityProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (requestDefineQuantityProductDetails == null) {
        break missingId;
      }

      id = R.id.request_define_quantity_product_name;
      TextView requestDefineQuantityProductName = ViewBindings.findChildViewById(rootView, id);
      if (requestDefineQuantityProductName == null) {
        break missingId;
      }

      id = R.id.request_define_quantity_product_star;
      ImageView requestDefineQuantityProductStar = ViewBindings.findChildViewById(rootView, id);
      if (requestDefineQuantityProductStar == null) {
        break missingId;
      }

      id = R.id.unit_net_total;
      CurrencyValueView unitNetTotal = ViewBindings.findChildViewById(rootView, id);
      if (unitNetTotal == null) {
        break missingId;
      }

      // Reached only when all fourteen looked-up children were found. The root is passed twice:
      // once as rootView and once as requestDefineQuantityCoordinator.
      return new ContentRequestDefineQuantitiesBinding((CoordinatorLayout) rootView,
          discountPercentage, offerDiscount, productNetTotal, productSubtotal, productTaxes,
          quantityRequestLines, requestDefineQuantitiesFab, requestDefineQuantityCoordinator,
          requestDefineQuantityHeaders, requestDefineQuantityProductDescription,
          requestDefineQuantityProductDescriptionWrapper, requestDefineQuantityProductDetails,
          requestDefineQuantityProductName, requestDefineQuantityProductStar, unitNetTotal);
    }
    // getResourceName returns the package:type/entry form, so a missing unit_net_total yields a
    // message ending in ":id/unit_net_total" after the app's resource package name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves through bind and any inflate call. Nothing here catches it, so a layout
    // that lacks one view never yields a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
