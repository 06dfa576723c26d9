/*
 * Binds one li_client_return_pmu row: two TextViews and a CurrencyValueView under a LinearLayout
 * root. bind finds the three children by ID in the order pmu_product, pmu_q, pmu_total and throws
 * a NullPointerException naming the first missing one, so a returned binding has all three set.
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
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

/**
 * Binding de la fila de un pmu en una devolución de cliente.
 */
public final class LiClientReturnPmuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pmuProduct;

  @NonNull
  public final TextView pmuQ;

  /**
   * Looked up as a CurrencyValueView, so a different class in the layout causes a
   * ClassCastException.
   */
  @NonNull
  public final CurrencyValueView pmuTotal;

  private LiClientReturnPmuBinding(@NonNull LinearLayout rootView, @NonNull TextView pmuProduct,
      @NonNull TextView pmuQ, @NonNull CurrencyValueView pmuTotal) {
    this.rootView = rootView;
    this.pmuProduct = pmuProduct;
    this.pmuQ = pmuQ;
    this.pmuTotal = pmuTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiClientReturnPmuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached row: no parent, nothing attached and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiClientReturnPmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent without attaching, so bind receives the row itself.
    // addView attaches it when asked and throws if the parent is null.
    View root = inflater.inflate(R.layout.li_client_return_pmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiClientReturnPmuBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it at the ID that was not found.
    missingId: {
      id = R.id.pmu_product;
      TextView pmuProduct = ViewBindings.findChildViewById(rootView, id);
      if (pmuProduct == null) {
        break missingId;
      }

      id = R.id.pmu_q;
      TextView pmuQ = ViewBindings.findChildViewById(rootView, id);
      if (pmuQ == null) {
        break missingId;
      }

      id = R.id.pmu_total;
      CurrencyValueView pmuTotal = ViewBindings.findChildViewById(rootView, id);
      if (pmuTotal == null) {
        break missingId;
      }

      return new LiClientReturnPmuBinding((LinearLayout) rootView, pmuProduct, pmuQ, pmuTotal);
    }
    // Only reached through a break; builds the message from the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
