/*
 * Binds a waste row: an image view, product_waste_check, and two text views,
 * product_waste_correlative and product_waste_date, under a LinearLayout root. inflate builds
 * R.layout.li_product_waste and calls bind, which resolves the three ids in that order and throws
 * on the first missing one. On success the private constructor stores each view in a public final
 * field.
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

public final class LiProductWasteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productWasteCheck;

  @NonNull
  public final TextView productWasteCorrelative;

  @NonNull
  public final TextView productWasteDate;

  /**
   * Reached only through bind, so each argument is non-null.
   */
  private LiProductWasteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productWasteCheck, @NonNull TextView productWasteCorrelative,
      @NonNull TextView productWasteDate) {
    this.rootView = rootView;
    this.productWasteCheck = productWasteCheck;
    this.productWasteCorrelative = productWasteCorrelative;
    this.productWasteDate = productWasteDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiProductWasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiProductWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. A true attachToParent adds
    // the root by hand, failing with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.li_product_waste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiProductWasteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_waste_check;
      // The result is cast to ImageView on assignment, so another view class under this id throws
      // ClassCastException.
      ImageView productWasteCheck = ViewBindings.findChildViewById(rootView, id);
      if (productWasteCheck == null) {
        break missingId;
      }

      id = R.id.product_waste_correlative;
      TextView productWasteCorrelative = ViewBindings.findChildViewById(rootView, id);
      if (productWasteCorrelative == null) {
        break missingId;
      }

      id = R.id.product_waste_date;
      TextView productWasteDate = ViewBindings.findChildViewById(rootView, id);
      if (productWasteDate == null) {
        break missingId;
      }

      return new LiProductWasteBinding((LinearLayout) rootView, productWasteCheck,
          productWasteCorrelative, productWasteDate);
    }
    // Builds the message from the full resource name of the id that failed, for example
    // product_waste_date if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
