/*
 * Binds the flexline offer-discount layout, a LinearLayout root that holds one inner LinearLayout
 * container. inflate turns the layout resource into views and passes the root to bind. bind
 * performs the single lookup and either builds the holder or throws with the container's resource
 * name.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class OfferDiscountFlexlineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns this lookup to a LinearLayout variable, so the view with this id must be a
   * LinearLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flexlineDiscountsWrapper;

  private OfferDiscountFlexlineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flexlineDiscountsWrapper) {
    this.rootView = rootView;
    this.flexlineDiscountsWrapper = flexlineDiscountsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDiscountFlexlineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDiscountFlexlineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_discount_flexline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDiscountFlexlineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so an early exit always reports R.id.flexline_discounts_wrapper.
    missingId: {
      id = R.id.flexline_discounts_wrapper;
      LinearLayout flexlineDiscountsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flexlineDiscountsWrapper == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new OfferDiscountFlexlineFragmentBinding((LinearLayout) rootView,
          flexlineDiscountsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
