/*
 * Wraps the activity_stock_counts layout, whose root is a CoordinatorLayout, and exposes a single
 * Material Components FloatingActionButton named fab. inflate builds the tree and hands it to
 * bind, and bind can also wrap an existing tree. bind throws a NullPointerException naming
 * R.id.fab when the button cannot be found below the root.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding for a layout or a view.
 * Use the inflate or the bind methods to create an instance of this class.
 */
public final class ActivityStockCountsBinding implements ViewBinding {
/**
 * Unlike the LinearLayout roots of the other bindings here, this root is a CoordinatorLayout, and
 * getRoot returns it with that type.
 */
private final CoordinatorLayout rootView;

  public final FloatingActionButton fab;

  private ActivityStockCountsBinding(CoordinatorLayout rootView, FloatingActionButton fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockCountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockCountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. A true attachToParent adds the root
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_counts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockCountsBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always means fab was not found, and the message names
    // that id.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after fab has been
      // found.
      return new ActivityStockCountsBinding((CoordinatorLayout) rootView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
