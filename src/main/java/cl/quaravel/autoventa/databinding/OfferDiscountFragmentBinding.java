/*
 * Binds the offer-discount layout, a LinearLayout root with a single EditText for the discount
 * percentage. inflate creates the views and hands the root to bind. bind returns the holder when
 * the input is present and throws naming its id when it is not.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class OfferDiscountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is kept; the text is neither read nor checked as a percentage here.
   */
  @NonNull
  public final EditText discountPercentage;

  private OfferDiscountFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText discountPercentage) {
    this.rootView = rootView;
    this.discountPercentage = discountPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root. When requested, the
    // root is attached separately below.
    View root = inflater.inflate(R.layout.offer_discount_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDiscountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_percentage;
      EditText discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      return new OfferDiscountFragmentBinding((LinearLayout) rootView, discountPercentage);
    }
    // Gives a message such as "Missing required view with ID:
    // cl.quaravel.autoventa:id/discount_percentage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
