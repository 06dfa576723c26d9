/*
 * Wraps one quantity-definition row: an editable quantity with its label, stock and price texts, a
 * currency-formatted unit price, a discount icon, a batches container and a batch-sales button.
 * inflate builds the row from its layout resource, optionally attaches it to a parent, and hands
 * the root to bind. bind checks the eight children in field order and stops at the first absent
 * one, throwing with its resource name. A fully bound instance therefore never has a null field.
 * The root must be a LinearLayout.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class MuQuantityDefinitionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText muQuantity;

  @NonNull
  public final TextView muQuantityName;

  @NonNull
  public final TextView muStock;

  @NonNull
  public final CurrencyValueView muUnitPrice;

  @NonNull
  public final ImageView muVolumeDiscount;

  @NonNull
  public final LinearLayout pmuBatchesWrapper;

  @NonNull
  public final TextView pmuSellUnitPrice;

  @NonNull
  public final Button salesByBatches;

  private MuQuantityDefinitionItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText muQuantity, @NonNull TextView muQuantityName, @NonNull TextView muStock,
      @NonNull CurrencyValueView muUnitPrice, @NonNull ImageView muVolumeDiscount,
      @NonNull LinearLayout pmuBatchesWrapper, @NonNull TextView pmuSellUnitPrice,
      @NonNull Button salesByBatches) {
    this.rootView = rootView;
    this.muQuantity = muQuantity;
    this.muQuantityName = muQuantityName;
    this.muStock = muStock;
    this.muUnitPrice = muUnitPrice;
    this.muVolumeDiscount = muVolumeDiscount;
    this.pmuBatchesWrapper = pmuBatchesWrapper;
    this.pmuSellUnitPrice = pmuSellUnitPrice;
    this.salesByBatches = salesByBatches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuQuantityDefinitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or parent.addView throws
   * NullPointerException. With false, parent may be null and the row is returned detached.
   */
  @NonNull
  public static MuQuantityDefinitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself, not the parent. Attaching
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.mu_quantity_definition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuQuantityDefinitionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Any null lookup breaks out with id left at the
    // failed id, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.mu_quantity;
      EditText muQuantity = ViewBindings.findChildViewById(rootView, id);
      if (muQuantity == null) {
        break missingId;
      }

      id = R.id.mu_quantity_name;
      TextView muQuantityName = ViewBindings.findChildViewById(rootView, id);
      if (muQuantityName == null) {
        break missingId;
      }

      id = R.id.mu_stock;
      TextView muStock = ViewBindings.findChildViewById(rootView, id);
      if (muStock == null) {
        break missingId;
      }

      id = R.id.mu_unit_price;
      // findChildViewById returns a type inferred from this variable. If the view with this id is
      // not a CurrencyValueView, this line throws ClassCastException instead of the missing-view
      // error.
      CurrencyValueView muUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (muUnitPrice == null) {
        break missingId;
      }

      id = R.id.mu_volume_discount;
      ImageView muVolumeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (muVolumeDiscount == null) {
        break missingId;
      }

      id = R.id.pmu_batches_wrapper;
      LinearLayout pmuBatchesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pmuBatchesWrapper == null) {
        break missingId;
      }

      id = R.id.pmu_sell_unit_price;
      TextView pmuSellUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (pmuSellUnitPrice == null) {
        break missingId;
      }

      id = R.id.sales_by_batches;
      Button salesByBatches = ViewBindings.findChildViewById(rootView, id);
      if (salesByBatches == null) {
        break missingId;
      }

      // Reaching here means all eight lookups succeeded. The root cast is the last check and
      // throws ClassCastException if the root is not a LinearLayout.
      return new MuQuantityDefinitionItemBinding((LinearLayout) rootView, muQuantity,
          muQuantityName, muStock, muUnitPrice, muVolumeDiscount, pmuBatchesWrapper,
          pmuSellUnitPrice, salesByBatches);
    }
    // A missing mu_stock, for example, is reported as "Missing required view with ID:
    // cl.quaravel.autoventa:id/mu_stock".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
