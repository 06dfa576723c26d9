/*
 * Binds the gi_product layout to seven views under a root LinearLayout: two nested LinearLayouts,
 * three TextViews, an ImageView and a CurrencyValueView from the app's custom view package.
 * inflate builds the tree and passes the root to bind, which looks up each id in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names it. The resulting
 * object only holds references; it sets no content on the views.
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

public final class GiProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomSection and productMeasurementUnits are containers typed as LinearLayout, so callers can
   * add or remove children in them directly.
   */
  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final TextView muName;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout productMeasurementUnits;

  @NonNull
  public final TextView productTitle;

  /**
   * Typed as the app's own CurrencyValueView, so the view with id total_request must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CurrencyValueView totalRequest;

  private GiProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSection,
      @NonNull TextView muName, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull LinearLayout productMeasurementUnits,
      @NonNull TextView productTitle, @NonNull CurrencyValueView totalRequest) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.muName = muName;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productMeasurementUnits = productMeasurementUnits;
    this.productTitle = productTitle;
    this.totalRequest = totalRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params valid for it;
    // attachment happens below only when requested, requiring a non-null parent.
    View root = inflater.inflate(R.layout.gi_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiProductBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Order of checks: bottom_section, mu_name, product_description, product_image,
    // product_measurement_units, product_title, total_request. If product_image and total_request
    // are both absent, the block exits before total_request is searched and the error names
    // product_image.
    missingId: {
      id = R.id.bottom_section;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.mu_name;
      TextView muName = ViewBindings.findChildViewById(rootView, id);
      if (muName == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_measurement_units;
      LinearLayout productMeasurementUnits = ViewBindings.findChildViewById(rootView, id);
      if (productMeasurementUnits == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.total_request;
      CurrencyValueView totalRequest = ViewBindings.findChildViewById(rootView, id);
      if (totalRequest == null) {
        break missingId;
      }

      return new GiProductBinding((LinearLayout) rootView, bottomSection, muName,
          productDescription, productImage, productMeasurementUnits, productTitle, totalRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
