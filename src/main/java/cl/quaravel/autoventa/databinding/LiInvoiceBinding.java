/*
 * Binds the li_invoice layout, a LinearLayout root with twenty required children: TextViews,
 * ImageViews, CurrencyValueViews and nested LinearLayouts. inflate creates the tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and, only when all twenty are
 * found, passes them to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming that id, so no partly filled binding can exist. The binding keeps
 * references only and shares no state between instances.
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
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class LiInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout, which has no adapter, so whatever it shows must be added to it as
   * child views; the same holds for dispatchesLV, linesLV and returnsLinesLV.
   */
  @NonNull
  public final LinearLayout creditNotesLV;

  @NonNull
  public final TextView creditNotesTitle;

  @NonNull
  public final LinearLayout dispatchesLV;

  @NonNull
  public final TextView dispatchesTitle;

  @NonNull
  public final TextView invoiceCorrelative;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final LinearLayout invoiceDispatchWrapper;

  @NonNull
  public final ImageView invoiceDownload;

  /**
   * CurrencyValueView is the app's own view type. Each of the five fields of this type needs a
   * matching view of that class in the layout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CurrencyValueView invoiceExemptValue;

  @NonNull
  public final LinearLayout invoiceExemptWrapper;

  @NonNull
  public final CurrencyValueView invoiceNetValue;

  @NonNull
  public final ImageView invoicePrint;

  @NonNull
  public final CurrencyValueView invoiceShippingFee;

  @NonNull
  public final CurrencyValueView invoiceTotalValue;

  @NonNull
  public final CurrencyValueView invoiceVatValue;

  @NonNull
  public final LinearLayout linesLV;

  @NonNull
  public final ImageView receivablePrint;

  @NonNull
  public final LinearLayout returnsLinesLV;

  @NonNull
  public final TextView returnsTitle;

  @NonNull
  public final LinearLayout taxesWrapper;

  /**
   * Parameter order must match the argument order in bind. Several neighbours share a type, for
   * example the five CurrencyValueViews, so a swap would still compile but put views in the wrong
   * fields.
   */
  private LiInvoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout creditNotesLV,
      @NonNull TextView creditNotesTitle, @NonNull LinearLayout dispatchesLV,
      @NonNull TextView dispatchesTitle, @NonNull TextView invoiceCorrelative,
      @NonNull TextView invoiceDate, @NonNull LinearLayout invoiceDispatchWrapper,
      @NonNull ImageView invoiceDownload, @NonNull CurrencyValueView invoiceExemptValue,
      @NonNull LinearLayout invoiceExemptWrapper, @NonNull CurrencyValueView invoiceNetValue,
      @NonNull ImageView invoicePrint, @NonNull CurrencyValueView invoiceShippingFee,
      @NonNull CurrencyValueView invoiceTotalValue, @NonNull CurrencyValueView invoiceVatValue,
      @NonNull LinearLayout linesLV, @NonNull ImageView receivablePrint,
      @NonNull LinearLayout returnsLinesLV, @NonNull TextView returnsTitle,
      @NonNull LinearLayout taxesWrapper) {
    this.rootView = rootView;
    this.creditNotesLV = creditNotesLV;
    this.creditNotesTitle = creditNotesTitle;
    this.dispatchesLV = dispatchesLV;
    this.dispatchesTitle = dispatchesTitle;
    this.invoiceCorrelative = invoiceCorrelative;
    this.invoiceDate = invoiceDate;
    this.invoiceDispatchWrapper = invoiceDispatchWrapper;
    this.invoiceDownload = invoiceDownload;
    this.invoiceExemptValue = invoiceExemptValue;
    this.invoiceExemptWrapper = invoiceExemptWrapper;
    this.invoiceNetValue = invoiceNetValue;
    this.invoicePrint = invoicePrint;
    this.invoiceShippingFee = invoiceShippingFee;
    this.invoiceTotalValue = invoiceTotalValue;
    this.invoiceVatValue = invoiceVatValue;
    this.linesLV = linesLV;
    this.receivablePrint = receivablePrint;
    this.returnsLinesLV = returnsLinesLV;
    this.returnsTitle = returnsTitle;
    this.taxesWrapper = taxesWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so this is the view to add to a container
    // or set as content.
    return rootView;
  }

  @NonNull
  public static LiInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the root element, so the root
    // receives default layout params from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the li_invoice root itself; bind needs that
    // root, not the parent, as the view to search.
    View root = inflater.inflate(R.layout.li_invoice, parent, false);
    // A true flag with a null parent fails here, as addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, alphabetical by name, and the first null decides the reported
      // id: with both invoice_date and taxes_wrapper absent, only invoice_date is named.
      id = R.id.credit_notes_LV;
      LinearLayout creditNotesLV = ViewBindings.findChildViewById(rootView, id);
      if (creditNotesLV == null) {
        break missingId;
      }

      id = R.id.credit_notes_title;
      TextView creditNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditNotesTitle == null) {
        break missingId;
      }

      id = R.id.dispatches_LV;
      LinearLayout dispatchesLV = ViewBindings.findChildViewById(rootView, id);
      if (dispatchesLV == null) {
        break missingId;
      }

      id = R.id.dispatches_title;
      TextView dispatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (dispatchesTitle == null) {
        break missingId;
      }

      id = R.id.invoice_correlative;
      TextView invoiceCorrelative = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCorrelative == null) {
        break missingId;
      }

      id = R.id.invoice_date;
      TextView invoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoice_dispatch_wrapper;
      LinearLayout invoiceDispatchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDispatchWrapper == null) {
        break missingId;
      }

      id = R.id.invoice_download;
      ImageView invoiceDownload = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDownload == null) {
        break missingId;
      }

      id = R.id.invoice_exempt_value;
      CurrencyValueView invoiceExemptValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceExemptValue == null) {
        break missingId;
      }

      id = R.id.invoice_exempt_wrapper;
      LinearLayout invoiceExemptWrapper = ViewBindings.findChildViewById(rootView, id);
      if (invoiceExemptWrapper == null) {
        break missingId;
      }

      id = R.id.invoice_net_value;
      CurrencyValueView invoiceNetValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNetValue == null) {
        break missingId;
      }

      id = R.id.invoice_print;
      ImageView invoicePrint = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrint == null) {
        break missingId;
      }

      id = R.id.invoice_shipping_fee;
      CurrencyValueView invoiceShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (invoiceShippingFee == null) {
        break missingId;
      }

      id = R.id.invoice_total_value;
      CurrencyValueView invoiceTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalValue == null) {
        break missingId;
      }

      id = R.id.invoice_vat_value;
      CurrencyValueView invoiceVatValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVatValue == null) {
        break missingId;
      }

      id = R.id.lines_LV;
      LinearLayout linesLV = ViewBindings.findChildViewById(rootView, id);
      if (linesLV == null) {
        break missingId;
      }

      id = R.id.receivable_print;
      ImageView receivablePrint = ViewBindings.findChildViewById(rootView, id);
      if (receivablePrint == null) {
        break missingId;
      }

      id = R.id.returns_lines_LV;
      LinearLayout returnsLinesLV = ViewBindings.findChildViewById(rootView, id);
      if (returnsLinesLV == null) {
        break missingId;
      }

      id = R.id.returns_title;
      TextView returnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnsTitle == null) {
        break missingId;
      }

      id = R.id.taxes_wrapper;
      LinearLayout taxesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (taxesWrapper == null) {
        break missingId;
      }

      // All twenty locals are non-null at this point; the root is cast to LinearLayout, which
      // throws ClassCastException if the layout's top element is another type.
      return new LiInvoiceBinding((LinearLayout) rootView, creditNotesLV, creditNotesTitle,
          dispatchesLV, dispatchesTitle, invoiceCorrelative, invoiceDate, invoiceDispatchWrapper,
          invoiceDownload, invoiceExemptValue, invoiceExemptWrapper, invoiceNetValue, invoicePrint,
          invoiceShippingFee, invoiceTotalValue, invoiceVatValue, linesLV, receivablePrint,
          returnsLinesLV, returnsTitle, taxesWrapper);
    }
    // id holds the value set just before the failed lookup, so getResourceName turns it into the
    // readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
