/*
 * Wraps the activity_client_create layout, whose root is a CoordinatorLayout, without binding any
 * child views; inflate builds the tree and bind only checks and casts the root.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cl.quaravel.autoventa.R;

public final class ActivityClientCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityClientCreateBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating so that the layout root, not the parent, reaches bind; it
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_client_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientCreateBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root; a root of another
    // type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityClientCreateBinding((CoordinatorLayout) rootView);
  }
}
