/*
 * Binds the li_invoice_line layout, a LinearLayout root with a CurrencyValueView and two TextViews
 * stored as final fields. inflate creates the tree and passes it to bind. bind looks up
 * invoiceLineP, invoiceLineProductName and invoiceLineQ in that order and throws a
 * NullPointerException naming the first id not found; otherwise it hands all three to the
 * constructor.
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

public final class LiInvoiceLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CurrencyValueView, unlike the two TextViews, so the view with this id in the layout
   * must be of that class.
   */
  @NonNull
  public final CurrencyValueView invoiceLineP;

  @NonNull
  public final TextView invoiceLineProductName;

  @NonNull
  public final TextView invoiceLineQ;

  private LiInvoiceLineBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyValueView invoiceLineP, @NonNull TextView invoiceLineProductName,
      @NonNull TextView invoiceLineQ) {
    this.rootView = rootView;
    this.invoiceLineP = invoiceLineP;
    this.invoiceLineProductName = invoiceLineProductName;
    this.invoiceLineQ = invoiceLineQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiInvoiceLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiInvoiceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With attachToParent true the root is added below,
    // after inflation, and bind then runs on that same root.
    View root = inflater.inflate(R.layout.li_invoice_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiInvoiceLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.invoice_line_p;
      CurrencyValueView invoiceLineP = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLineP == null) {
        break missingId;
      }

      id = R.id.invoice_line_product_name;
      TextView invoiceLineProductName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLineProductName == null) {
        break missingId;
      }

      id = R.id.invoice_line_q;
      TextView invoiceLineQ = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLineQ == null) {
        break missingId;
      }

      return new LiInvoiceLineBinding((LinearLayout) rootView, invoiceLineP,
          invoiceLineProductName, invoiceLineQ);
    }
    // Example: if only invoice_line_q is absent, the first two lookups succeed, id is left at
    // R.id.invoice_line_q, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
