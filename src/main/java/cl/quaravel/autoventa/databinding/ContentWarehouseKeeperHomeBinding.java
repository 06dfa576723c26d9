/*
 * Binds the content_warehouse_keeper_home layout: a LinearLayout root holding three Button fields.
 * Inflation flows through the three-argument inflate into bind. bind resolves
 * picking_orders_action, stock_counts_action and stock_query_action in that order and returns a
 * binding only when all three are present. Otherwise it throws NullPointerException naming the
 * first id it did not find.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ContentWarehouseKeeperHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three Button fields are public and final, so any holder of the binding reads them
   * directly, and they keep the same references for the binding's lifetime.
   */
  @NonNull
  public final Button pickingOrdersAction;

  @NonNull
  public final Button stockCountsAction;

  @NonNull
  public final Button stockQueryAction;

  private ContentWarehouseKeeperHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button pickingOrdersAction, @NonNull Button stockCountsAction,
      @NonNull Button stockQueryAction) {
    this.rootView = rootView;
    this.pickingOrdersAction = pickingOrdersAction;
    this.stockCountsAction = stockCountsAction;
    this.stockQueryAction = stockQueryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWarehouseKeeperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, with no layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWarehouseKeeperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters, and the inflated root
    // itself is returned. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_warehouse_keeper_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWarehouseKeeperHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if only stock_query_action is absent, the first two lookups succeed, id ends as
    // R.id.stock_query_action, and the exception message names that id.
    missingId: {
      id = R.id.picking_orders_action;
      Button pickingOrdersAction = ViewBindings.findChildViewById(rootView, id);
      if (pickingOrdersAction == null) {
        break missingId;
      }

      id = R.id.stock_counts_action;
      Button stockCountsAction = ViewBindings.findChildViewById(rootView, id);
      if (stockCountsAction == null) {
        break missingId;
      }

      id = R.id.stock_query_action;
      Button stockQueryAction = ViewBindings.findChildViewById(rootView, id);
      if (stockQueryAction == null) {
        break missingId;
      }

      // Reached only after all three buttons are found. The cast requires the root to be a
      // LinearLayout.
      return new ContentWarehouseKeeperHomeBinding((LinearLayout) rootView, pickingOrdersAction,
          stockCountsAction, stockQueryAction);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
