/*
 * Provides the three TextViews of the li_general_discount layout as final fields of one binding.
 * Creating a binding runs inflate if needed, then bind. bind finds discount, discountValidDates
 * and productDetails in that order and stops at the first absent one with a NullPointerException
 * naming its resource.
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

public final class LiGeneralDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountValidDates;

  @NonNull
  public final TextView productDetails;

  private LiGeneralDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull TextView discountValidDates, @NonNull TextView productDetails) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountValidDates = discountValidDates;
    this.productDetails = productDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGeneralDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToParent false, so the result
    // sits in no container until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGeneralDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here even when attachToParent is true, so inflate returns the new root rather
    // than the parent and bind searches the right view.
    View root = inflater.inflate(R.layout.li_general_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGeneralDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_valid_dates;
      TextView discountValidDates = ViewBindings.findChildViewById(rootView, id);
      if (discountValidDates == null) {
        break missingId;
      }

      id = R.id.product_details;
      TextView productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      return new LiGeneralDiscountBinding((LinearLayout) rootView, discount, discountValidDates,
          productDetails);
    }
    // getResourceName gives the package-qualified name, one ending in id/discount_valid_dates for
    // example, so the message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
