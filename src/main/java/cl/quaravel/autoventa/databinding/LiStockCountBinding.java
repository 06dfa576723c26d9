/*
 * Gives typed access to the views of a stock-count list item (an action image, a comment and a
 * warehouse name) through the ViewBinding interface. The inflate overloads inflate li_stock_count
 * and pass the root to bind. bind looks up the three children in order and throws at the first
 * absent one, so a returned binding holds all of them.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class LiStockCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView warehouseName;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private LiStockCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionButton,
      @NonNull TextView comment, @NonNull TextView warehouseName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.comment = comment;
    this.warehouseName = warehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiStockCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching below keeps root as the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.li_stock_count, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiStockCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.warehouse_name;
      TextView warehouseName = ViewBindings.findChildViewById(rootView, id);
      if (warehouseName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LiStockCountBinding((LinearLayout) rootView, actionButton, comment, warehouseName);
    }
    // For example, if comment is absent, id is R.id.comment and warehouse_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
