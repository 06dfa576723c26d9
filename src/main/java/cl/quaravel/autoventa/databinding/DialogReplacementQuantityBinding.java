/*
 * Binds the dialog_replacement_quantity layout: bind looks up the pmu_mu_code and pmu_stock
 * TextViews and the quantity EditText in that order beneath the root LinearLayout and wraps all
 * three with it. inflate builds the tree first and then calls bind, so both entry points share the
 * same missing-view check.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class DialogReplacementQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final: callers set text or read input through them, but cannot swap
   * which view is bound.
   */
  @NonNull
  public final TextView pmuMuCode;

  @NonNull
  public final TextView pmuStock;

  @NonNull
  public final EditText quantity;

  private DialogReplacementQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pmuMuCode, @NonNull TextView pmuStock, @NonNull EditText quantity) {
    this.rootView = rootView;
    this.pmuMuCode = pmuMuCode;
    this.pmuStock = pmuStock;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplacementQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplacementQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_replacement_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplacementQuantityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Lookups run in declaration order and stop at the first null; with pmu_stock absent, quantity
    // is never searched and the error names pmu_stock even if quantity is also missing.
    missingId: {
      id = R.id.pmu_mu_code;
      TextView pmuMuCode = ViewBindings.findChildViewById(rootView, id);
      if (pmuMuCode == null) {
        break missingId;
      }

      id = R.id.pmu_stock;
      TextView pmuStock = ViewBindings.findChildViewById(rootView, id);
      if (pmuStock == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      return new DialogReplacementQuantityBinding((LinearLayout) rootView, pmuMuCode, pmuStock,
          quantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
