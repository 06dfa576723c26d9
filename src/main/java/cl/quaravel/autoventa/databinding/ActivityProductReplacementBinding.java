/*
 * Wraps activity_product_replacement, whose RelativeLayout root holds an add floating action
 * button, a content area, an image, a list wrapper, a progress bar and a replacement list. The
 * inflate overloads produce the layout root and pass it to bind. bind checks six required views in
 * order and either builds the binding or throws with the resource name of the first id not found.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityProductReplacementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Floating action button from the Material components library. bind looks it up first.
   */
  @NonNull
  public final FloatingActionButton addProducts;

  @NonNull
  public final RelativeLayout contentWrapper;

  @NonNull
  public final ImageView previousWrapper;

  @NonNull
  public final LinearLayout productsListWrapper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ListView replacementListView;

  private ActivityProductReplacementBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addProducts, @NonNull RelativeLayout contentWrapper,
      @NonNull ImageView previousWrapper, @NonNull LinearLayout productsListWrapper,
      @NonNull ProgressBar progress, @NonNull ListView replacementListView) {
    this.rootView = rootView;
    this.addProducts = addProducts;
    this.contentWrapper = contentWrapper;
    this.previousWrapper = previousWrapper;
    this.productsListWrapper = productsListWrapper;
    this.progress = progress;
    this.replacementListView = replacementListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_product_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductReplacementBinding bind(@NonNull View rootView) {
    int id;
    // Saving each id before its lookup lets the break carry the failing id out of the block. With
    // the add button and content wrapper present but previous_wrapper absent, the message names
    // previous_wrapper and the last three views are not searched.
    missingId: {
      id = R.id.add_products;
      FloatingActionButton addProducts = ViewBindings.findChildViewById(rootView, id);
      if (addProducts == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      RelativeLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.previous_wrapper;
      ImageView previousWrapper = ViewBindings.findChildViewById(rootView, id);
      if (previousWrapper == null) {
        break missingId;
      }

      id = R.id.products_list_wrapper;
      LinearLayout productsListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productsListWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.replacement_list_view;
      ListView replacementListView = ViewBindings.findChildViewById(rootView, id);
      if (replacementListView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ActivityProductReplacementBinding((RelativeLayout) rootView, addProducts,
          contentWrapper, previousWrapper, productsListWrapper, progress, replacementListView);
    }
    // Converts the saved id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
