/*
 * Binds the request_lines_header layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate creates the tree, and bind wraps the root without any id lookups.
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

public final class RequestLinesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RequestLinesHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestLinesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestLinesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the header root itself.
    View root = inflater.inflate(R.layout.request_lines_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestLinesHeaderBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would touch rootView, so a null root is rejected here
    // instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new RequestLinesHeaderBinding((LinearLayout) rootView);
  }
}
