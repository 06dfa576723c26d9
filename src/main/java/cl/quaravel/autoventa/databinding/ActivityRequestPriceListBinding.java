/*
 * Wraps the activity_request_price_list layout and exposes only its ConstraintLayout root. With no
 * child ids to look up, bind just rejects null and casts. Both inflate overloads build the tree
 * and hand it to bind.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cl.quaravel.autoventa.R;

public final class ActivityRequestPriceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRequestPriceListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_request_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPriceListBinding bind(@NonNull View rootView) {
    // The only failure check, because no view lookup runs. A null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
    return new ActivityRequestPriceListBinding((ConstraintLayout) rootView);
  }
}
