/*
 * Wraps the request header layout, which has no child views to look up, so only its LinearLayout
 * root is kept. inflate builds the header from its resource and passes the root to bind, which
 * checks the root and wraps it.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cl.quaravel.autoventa.R;

public final class ProductForRequestHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProductForRequestHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductForRequestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ProductForRequestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_for_request_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductForRequestHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is what stops a null root. Casting null succeeds,
    // so without the check the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the header's root is not a LinearLayout.
    return new ProductForRequestHeaderBinding((LinearLayout) rootView);
  }
}
