/*
 * Wraps the activity_sales_unit_detail layout: a LinearLayout root plus six TextViews for the
 * product name, the sales unit, the sales unit gross and net prices, and the um gross and net
 * prices. inflate builds the tree and hands it to bind, and bind can also wrap a tree built
 * elsewhere. bind looks the TextViews up in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that carries that view's resource name. Callers write
 * the prices and names through the public final fields.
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

/**
 * A view binding for a layout or a view.
 * Use the inflate or the bind methods to create an instance of this class.
 */
public final class ActivitySalesUnitDetailBinding implements ViewBinding {
/**
 * This is the same object as main, because both come from the one root passed to bind.
 */
private final LinearLayout rootView;

  /**
   * main is not looked up by id: bind assigns it the root view itself, cast to LinearLayout.
   */
  public final LinearLayout main;

  public final TextView productName;

  public final TextView salesUnit;

  public final TextView salesUnitGrossPrice;

  public final TextView salesUnitNetPrice;

  public final TextView umGrossPrice;

  public final TextView umNetPrice;

  private ActivitySalesUnitDetailBinding(LinearLayout rootView, LinearLayout main,
      TextView productName, TextView salesUnit, TextView salesUnitGrossPrice,
      TextView salesUnitNetPrice, TextView umGrossPrice, TextView umNetPrice) {
    this.rootView = rootView;
    this.main = main;
    this.productName = productName;
    this.salesUnit = salesUnit;
    this.salesUnitGrossPrice = salesUnitGrossPrice;
    this.salesUnitNetPrice = salesUnitNetPrice;
    this.umGrossPrice = umGrossPrice;
    this.umNetPrice = umNetPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesUnitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesUnitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the tree is never attached during inflation.
    // With attachToParent true and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.activity_sales_unit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesUnitDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it is the missing one. For example, if
    // product_name is found but sales_unit is not, control leaves at the second check, the message
    // carries the resource name of sales_unit, and the last four ids are never searched.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup runs.
      LinearLayout main = (LinearLayout) rootView;
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.sales_unit;
      TextView salesUnit = ViewBindings.findChildViewById(rootView, id);
      if (salesUnit == null) {
        break missingId;
      }

      id = R.id.sales_unit_gross_price;
      TextView salesUnitGrossPrice = ViewBindings.findChildViewById(rootView, id);
      if (salesUnitGrossPrice == null) {
        break missingId;
      }

      id = R.id.sales_unit_net_price;
      TextView salesUnitNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (salesUnitNetPrice == null) {
        break missingId;
      }

      id = R.id.um_gross_price;
      TextView umGrossPrice = ViewBindings.findChildViewById(rootView, id);
      if (umGrossPrice == null) {
        break missingId;
      }

      id = R.id.um_net_price;
      TextView umNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (umNetPrice == null) {
        break missingId;
      }

      return new ActivitySalesUnitDetailBinding((LinearLayout) rootView, main, productName,
          salesUnit, salesUnitGrossPrice, salesUnitNetPrice, umGrossPrice, umNetPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
