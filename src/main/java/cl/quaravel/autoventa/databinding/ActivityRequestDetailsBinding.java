/*
 * Gives typed access to the activity_request_details layout: a ProgressBar with id progress and a
 * floating action button with id request_edit_add_products, both under a CoordinatorLayout root.
 * Both inflate overloads feed the inflated root into bind. bind finds the two views in that order
 * and builds an immutable holder. If either view is missing, bind throws NullPointerException with
 * that view's resource name.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by the progress id under the root. It is never null after bind succeeds.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Found by request_edit_add_products, and only after progress was found.
   */
  @NonNull
  public final FloatingActionButton requestEditAddProducts;

  private ActivityRequestDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progress, @NonNull FloatingActionButton requestEditAddProducts) {
    this.rootView = rootView;
    this.progress = progress;
    this.requestEditAddProducts = requestEditAddProducts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_request_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // id is reassigned before this lookup. For example, if progress exists but
      // request_edit_add_products does not, the break leaves id holding request_edit_add_products,
      // and the message names that view.
      id = R.id.request_edit_add_products;
      FloatingActionButton requestEditAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (requestEditAddProducts == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root; any other root type throws ClassCastException.
      return new ActivityRequestDetailsBinding((CoordinatorLayout) rootView, progress,
          requestEditAddProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
