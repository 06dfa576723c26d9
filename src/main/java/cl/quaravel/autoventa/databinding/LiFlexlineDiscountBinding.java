/*
 * Binds the li_flexline_discount layout, a LinearLayout root with a TextView and an EditText, into
 * one object. Callers get it from inflate or bind. bind is the single place that looks up the two
 * children, checking the description first, and the private constructor only stores what bind
 * found.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class LiFlexlineDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountDescription;

  @NonNull
  public final EditText discountPercentageEt;

  private LiFlexlineDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountDescription, @NonNull EditText discountPercentageEt) {
    this.rootView = rootView;
    this.discountDescription = discountDescription;
    this.discountPercentageEt = discountPercentageEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiFlexlineDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiFlexlineDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches here and leaves that to
    // the addView call below.
    View root = inflater.inflate(R.layout.li_flexline_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiFlexlineDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discount_description;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }

      id = R.id.discount_percentage_et;
      EditText discountPercentageEt = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentageEt == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new LiFlexlineDiscountBinding((LinearLayout) rootView, discountDescription,
          discountPercentageEt);
    }
    // If both views are absent, only R.id.discount_description is reported, since the block is
    // left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
