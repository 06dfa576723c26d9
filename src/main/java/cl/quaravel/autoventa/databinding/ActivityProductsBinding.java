/*
 * Wraps the activity_products layout, whose CoordinatorLayout root must contain one FrameLayout
 * with id products_fragment. inflate creates the tree and hands its root to bind. bind returns the
 * holder once that frame is found, or throws NullPointerException naming the id when it is absent.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityProductsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout productsFragment;

  private ActivityProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout productsFragment) {
    this.rootView = rootView;
    this.productsFragment = productsFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookup, so an inflated layout missing products_fragment fails here rather
    // than later.
    return bind(root);
  }

  @NonNull
  public static ActivityProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.products_fragment;
      FrameLayout productsFragment = ViewBindings.findChildViewById(rootView, id);
      if (productsFragment == null) {
        break missingId;
      }

      return new ActivityProductsBinding((CoordinatorLayout) rootView, productsFragment);
    }
    // getResourceName turns the failing int id into its package:type/entry name, so the message
    // shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
