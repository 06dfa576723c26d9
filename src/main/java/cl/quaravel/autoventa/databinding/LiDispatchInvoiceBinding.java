/*
 * Binds the li_dispatch_invoice layout, a LinearLayout root with three TextViews, to typed fields.
 * inflate builds the tree and hands it to bind, which checks the ids in a fixed order and builds
 * the binding only once every view is found. A binding stores references and nothing else.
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

public final class LiDispatchInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dispatchInvoiceCarrierName;

  @NonNull
  public final TextView dispatchInvoiceDate;

  @NonNull
  public final TextView dispatchInvoiceResult;

  private LiDispatchInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dispatchInvoiceCarrierName, @NonNull TextView dispatchInvoiceDate,
      @NonNull TextView dispatchInvoiceResult) {
    this.rootView = rootView;
    this.dispatchInvoiceCarrierName = dispatchInvoiceCarrierName;
    this.dispatchInvoiceDate = dispatchInvoiceDate;
    this.dispatchInvoiceResult = dispatchInvoiceResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDispatchInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the root element, and the
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDispatchInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs as
    // its search root; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.li_dispatch_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDispatchInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dispatch_invoice_carrier_name;
      TextView dispatchInvoiceCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (dispatchInvoiceCarrierName == null) {
        break missingId;
      }

      id = R.id.dispatch_invoice_date;
      TextView dispatchInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (dispatchInvoiceDate == null) {
        break missingId;
      }

      id = R.id.dispatch_invoice_result;
      TextView dispatchInvoiceResult = ViewBindings.findChildViewById(rootView, id);
      if (dispatchInvoiceResult == null) {
        break missingId;
      }

      // The fields are final and non-null, so a caller can use all three TextViews right after
      // binding without checks.
      return new LiDispatchInvoiceBinding((LinearLayout) rootView, dispatchInvoiceCarrierName,
          dispatchInvoiceDate, dispatchInvoiceResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
