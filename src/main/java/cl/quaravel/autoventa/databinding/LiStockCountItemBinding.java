/*
 * Gives typed access to the three text views of one stock-count item row (batch, product and
 * stock) through the ViewBinding interface. The inflate overloads inflate li_stock_count_item and
 * pass the root to bind. bind looks up sci_batch, sci_product and sci_stock in that order and
 * throws at the first absent one.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class LiStockCountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sciBatch;

  @NonNull
  public final TextView sciProduct;

  @NonNull
  public final TextView sciStock;

  /**
   * Private: bind constructs instances only once all three views are found.
   */
  private LiStockCountItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sciBatch,
      @NonNull TextView sciProduct, @NonNull TextView sciStock) {
    this.rootView = rootView;
    this.sciBatch = sciBatch;
    this.sciProduct = sciProduct;
    this.sciStock = sciStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiStockCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiStockCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. The root is added below so that root is
    // never the parent.
    View root = inflater.inflate(R.layout.li_stock_count_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiStockCountItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sci_batch;
      TextView sciBatch = ViewBindings.findChildViewById(rootView, id);
      if (sciBatch == null) {
        break missingId;
      }

      id = R.id.sci_product;
      TextView sciProduct = ViewBindings.findChildViewById(rootView, id);
      if (sciProduct == null) {
        break missingId;
      }

      id = R.id.sci_stock;
      TextView sciStock = ViewBindings.findChildViewById(rootView, id);
      if (sciStock == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LiStockCountItemBinding((LinearLayout) rootView, sciBatch, sciProduct, sciStock);
    }
    // id is the first absent view. With sci_product missing, the message names sci_product and
    // sci_stock goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
