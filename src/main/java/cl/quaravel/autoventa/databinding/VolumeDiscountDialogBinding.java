/*
 * Binds the volume_discount_dialog layout to a TextView and a LinearLayout container under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks up
 * volume_discount_pmu and then volume_discounts_wrapper, throwing on the first one absent, so a
 * returned binding has both fields set.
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

public final class VolumeDiscountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView volumeDiscountPmu;

  @NonNull
  public final LinearLayout volumeDiscountsWrapper;

  /**
   * Private; bind supplies both children after checking them.
   */
  private VolumeDiscountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView volumeDiscountPmu, @NonNull LinearLayout volumeDiscountsWrapper) {
    this.rootView = rootView;
    this.volumeDiscountPmu = volumeDiscountPmu;
    this.volumeDiscountsWrapper = volumeDiscountsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the dialog layout root rather than parent.
    View root = inflater.inflate(R.layout.volume_discount_dialog, parent, false);
    // Requires parent to be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeDiscountDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the TextView is missing, the break leaves id at volume_discount_pmu and the wrapper is
    // never searched.
    missingId: {
      id = R.id.volume_discount_pmu;
      TextView volumeDiscountPmu = ViewBindings.findChildViewById(rootView, id);
      if (volumeDiscountPmu == null) {
        break missingId;
      }

      id = R.id.volume_discounts_wrapper;
      LinearLayout volumeDiscountsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (volumeDiscountsWrapper == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new VolumeDiscountDialogBinding((LinearLayout) rootView, volumeDiscountPmu,
          volumeDiscountsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
