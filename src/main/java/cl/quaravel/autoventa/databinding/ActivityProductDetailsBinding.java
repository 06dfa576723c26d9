/*
 * Wraps activity_product_details, exposing a scrolling content area, text fields for brand, code,
 * description, name and supplier, an image, a button and a progress bar. The inflate overloads
 * produce the root and pass it to bind. bind checks each required view in turn and either builds
 * the binding or throws, naming the first missing id. Unlike the other views, main is not searched
 * for: it is the root itself, so main and getRoot return the same LinearLayout.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Same object as main, since both are set from the one rootView passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView contentWrapper;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSupplier;

  @NonNull
  public final Button productTechInfoUrl;

  @NonNull
  public final ProgressBar progress;

  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView contentWrapper, @NonNull LinearLayout main, @NonNull TextView productBrand,
      @NonNull TextView productCode, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productSupplier, @NonNull Button productTechInfoUrl,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.main = main;
    this.productBrand = productBrand;
    this.productCode = productCode;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.productSupplier = productSupplier;
    this.productTechInfoUrl = productTechInfoUrl;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. Attaching, when
    // requested, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the id it is about to search into id first, so a break leaves id on the
    // view that was not found.
    missingId: {
      id = R.id.content_wrapper;
      ScrollView contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so no missing-id check applies here. A root that
      // is not a LinearLayout throws ClassCastException at this point, before the brand lookup and
      // every later lookup run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.product_brand;
      TextView productBrand = ViewBindings.findChildViewById(rootView, id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.product_code;
      TextView productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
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

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_supplier;
      TextView productSupplier = ViewBindings.findChildViewById(rootView, id);
      if (productSupplier == null) {
        break missingId;
      }

      id = R.id.product_tech_info_url;
      Button productTechInfoUrl = ViewBindings.findChildViewById(rootView, id);
      if (productTechInfoUrl == null) {
        break missingId;
      }

      // Last lookup. If only the progress bar is absent, every earlier view has been found and the
      // exception names progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, which gives the same object as main.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, contentWrapper, main,
          productBrand, productCode, productDescription, productImage, productName, productSupplier,
          productTechInfoUrl, progress);
    }
    // Resolves the numeric id saved before the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
