/*
 * Turns each Invoice into an expanded card with its totals, optional exempt and shipping rows,
 * download, print and receivable buttons, line items, dispatches, returned lines, taxes and credit
 * notes. getView fills one recycled row by calling getLineRow once per line and then
 * setUpDispatches, setUpReturns and setUpCreditNotes, which each empty and refill their own
 * LinearLayout. The print buttons pass the invoice to the PrintInvoiceInterface listener. The
 * download button and credit-note icons open their URL through openWebPage.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cl.quaravel.autoventa.PrintInvoiceInterface;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.dao.CreditNote;
import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.InvoiceDispatch;
import cl.quaravel.autoventa.db.dao.InvoiceTax;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.util.ArrayList;

public class InvoiceAdapter extends ArrayAdapter<Invoice> {
    private final Context context;
    private final ArrayList<Invoice> arrayList;
    private final PrintInvoiceInterface listener;

    /**
     * The base adapter gets no list, so getCount and getItem are overridden to read arrayList.
     * Items must be changed in that list, not through ArrayAdapter's add or remove. The layout id
     * passed to super is only used by ArrayAdapter's own view creation, which getView replaces.
     */
    public InvoiceAdapter(Context context, ArrayList<Invoice> arrayList, PrintInvoiceInterface listener) {
        super(context, R.layout.client_item);
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Invoice getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled convertView still shows the previous invoice, so each section below sets its
        // visibility or clears its children before filling it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.li_invoice, parent, false);
        }
        final Invoice invoice = getItem(position);

        TextView correlative = (TextView) convertView.findViewById(R.id.invoice_correlative);
        // %d needs an integral correlative; the type display comes first, then "N°" and the number
        // with no space between them.
        correlative.setText(String.format("%s N°%d", invoice.getSalesDocumentTypeDisplay(), invoice.getCorrelative()));

        TextView date = (TextView) convertView.findViewById(R.id.invoice_date);
        date.setText(invoice.getCreated_atDisplay());

        CurrencyValueView netValue = (CurrencyValueView) convertView.findViewById(R.id.invoice_net_value);
        // The shown net amount is net plus shipping fee, summed by Utils.addRoundedValues and
        // formatted as pesos.
        netValue.setText(Utils.getAsChileanPesos(Utils.addRoundedValues(new float[]{invoice.getNet_amount(), invoice.getShipping_fee()})));

        CurrencyValueView taxValue = (CurrencyValueView) convertView.findViewById(R.id.invoice_vat_value);

        taxValue.setValue(invoice.getVat_amount());

        // Any non-zero exempt amount, including a negative one, shows the exempt row; exactly zero
        // hides it.
        if (Float.compare(invoice.getExempt_amount(), 0) != 0) {
            convertView.findViewById(R.id.invoice_exempt_wrapper).setVisibility(View.VISIBLE);
            TextView exemptValue = (TextView) convertView.findViewById(R.id.invoice_exempt_value);
            exemptValue.setText(Utils.getAsChileanPesos(Utils.getRoundedValue(invoice.getExempt_amount())));
        } else {
            convertView.findViewById(R.id.invoice_exempt_wrapper).setVisibility(View.GONE);
        }


        CurrencyValueView totalValue = (CurrencyValueView) convertView.findViewById(R.id.invoice_total_value);
        // The total adds five parts: net, VAT, the sum of the other taxes, shipping and exempt.
        totalValue.setText(Utils.getAsChileanPesos(Utils.addRoundedValues(new float[]{invoice.getNet_amount(), invoice.getVat_amount(), invoice.getTotalTaxAmount(), invoice.getShipping_fee(), invoice.getExempt_amount()})));

        // When the URL is null the button is only hidden; the listener a recycled row already had
        // is left attached.
        if (invoice.getInvoice_url() != null) {
            convertView.findViewById(R.id.invoice_download).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.invoice_download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebPage(invoice.getInvoice_url());
                }
            });
        } else {
            convertView.findViewById(R.id.invoice_download).setVisibility(View.GONE);
        }

        // Only a shipping fee strictly above zero shows the dispatch row, so zero or negative fees
        // hide it.
        if (0 < invoice.getShipping_fee()) {
            CurrencyValueView invoiceDispatchFee = (CurrencyValueView) convertView.findViewById(R.id.invoice_shipping_fee);
            invoiceDispatchFee.setValue(invoice.getShipping_fee());
            convertView.findViewById(R.id.invoice_dispatch_wrapper).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.invoice_dispatch_wrapper).setVisibility(View.GONE);
        }


        LinearLayout taxesWrapper = (LinearLayout) convertView.findViewById(R.id.taxes_wrapper);


        // Both click handlers capture this row's invoice, so a recycled row's buttons are rebound
        // to the new item on every bind.
        convertView.findViewById(R.id.invoice_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.printInvoice(invoice);
            }
        });

        convertView.findViewById(R.id.receivable_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.printReceivable(invoice);
            }
        });
        /**
         * Linea de factura
         */
        LinearLayout linesLayout = (LinearLayout) convertView.findViewById(R.id.lines_LV);
        // Without this, a reused row would keep the previous invoice's line rows and add the new
        // ones after them.
        linesLayout.removeAllViews();
        RequestLine[] invoiceLines = invoice.getLines();

        boolean hasDevolutions = false;

        // Builds the line rows and, in the same pass, finds whether any line has a non-null
        // returned quantity above zero; that flag alone decides whether the returns section is
        // shown.
        for (RequestLine line : invoiceLines) {
            linesLayout.addView(getLineRow(line));
            if (line.getReturned_quantity() != null && 0 < line.getReturned_quantity()) {
                hasDevolutions = true;
            }
        }


        // The dispatch title is shown only when the invoice has at least one dispatch, and only
        // then is setUpDispatches called.
        if (invoice.getDispatches().length == 0) {
            convertView.findViewById(R.id.dispatches_title).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.dispatches_title).setVisibility(View.VISIBLE);
            setUpDispatches((LinearLayout) convertView.findViewById(R.id.dispatches_LV), invoice);
        }


        // setUpReturns runs only when the loop above found a returned quantity, so the returns
        // list is never filled for an invoice with no returns.
        if (!hasDevolutions) {
            convertView.findViewById(R.id.returns_title).setVisibility(View.GONE);

        } else {
            convertView.findViewById(R.id.returns_title).setVisibility(View.VISIBLE);
            setUpReturns((LinearLayout) convertView.findViewById(R.id.returns_lines_LV), invoice);

        }

        taxesWrapper.removeAllViews();

        for (InvoiceTax tax : invoice.getTaxes()) {
            // Inflating against taxesWrapper with attachToRoot false gives each tax row the
            // wrapper's layout params, and addView then attaches it; each InvoiceTax yields one
            // name and amount row.
            View taxView = inflater.inflate(R.layout.content_tax_row, taxesWrapper, false);

            ((TextView) taxView.findViewById(R.id.tax_name)).setText(tax.getName());
            ((CurrencyValueView) taxView.findViewById(R.id.tax_mount)).setValue(tax.getAmount());

            taxesWrapper.addView(taxView);
        }

        // Credit notes follow the same rule as dispatches: the title is hidden for an empty array
        // and the list is filled only when there is at least one note.
        if(invoice.getCredit_notes().length == 0) {
            convertView.findViewById(R.id.credit_notes_title).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.credit_notes_title).setVisibility(View.VISIBLE);
            setUpCreditNotes((LinearLayout) convertView.findViewById(R.id.credit_notes_LV), invoice);
        }

        return convertView;
    }

    /**
     * Builds one detached row from li_invoice_line with product name, quantity with unit and the
     * line's net amount; getView adds it to the lines layout.
     */
    private View getLineRow(RequestLine line) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent the root's XML layout params are not applied, so the row takes
        // default params from the LinearLayout it is later added to.
        View row = inflater.inflate(R.layout.li_invoice_line, null, false);

        TextView title = (TextView) row.findViewById(R.id.invoice_line_product_name);
        title.setText(line.getProduct_name());

        TextView q = (TextView) row.findViewById(R.id.invoice_line_q);
        // Quantity is printed with two decimals before the unit name, e.g. 3 and "kg" give "3.00
        // kg" in a dot-decimal locale.
        q.setText(String.format("%.2f %s", line.getQuantity(), line.getMeasurement_unit_name()));

        CurrencyValueView p = (CurrencyValueView) row.findViewById(R.id.invoice_line_p);
        p.setValue(line.getNet_amount());

        return row;
    }

    /**
     * Empties the dispatch list, then adds one row per InvoiceDispatch with its scheduled date,
     * carrier name and result display text.
     */
    private void setUpDispatches(LinearLayout layout, Invoice invoice) {
        layout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        for (InvoiceDispatch invoiceDispatch : invoice.getDispatches()) {

            View row = inflater.inflate(R.layout.li_dispatch_invoice, null, false);

            TextView scheduled_date = (TextView) row.findViewById(R.id.dispatch_invoice_date);
            scheduled_date.setText(invoiceDispatch.getScheduled_dateDisplay());

            TextView carrier_name = (TextView) row.findViewById(R.id.dispatch_invoice_carrier_name);
            carrier_name.setText(invoiceDispatch.getCarrier_name());


            TextView result = (TextView) row.findViewById(R.id.dispatch_invoice_result);
            result.setText(invoiceDispatch.getResult_Display());


            layout.addView(row);
        }
    }

    /**
     * Lists only the lines that have returns, reusing the invoice-line row layout but with the
     * value of the returned part instead of the line's net amount.
     */
    private void setUpReturns(LinearLayout layout, Invoice invoice) {

        layout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RequestLine[] lines = invoice.getLines();

        for (RequestLine requestLine : lines) {

            // A null or zero returned quantity means the line was not returned, so it gets no row.
            if(requestLine.getReturned_quantity() == null || 0 == requestLine.getReturned_quantity()) {
                continue;
            }

            // The value is the price divided by the quantity, times the returned quantity: price
            // 1000, quantity 4 and returned 1 give 250.
            View row = inflater.inflate(R.layout.li_invoice_line, null, false);

            ((TextView) row.findViewById(R.id.invoice_line_product_name)).setText(requestLine.getProduct_name());

            ((TextView) row.findViewById(R.id.invoice_line_q)).setText(String.format("%.2f %s", requestLine.getQuantity(), requestLine.getMeasurement_unit_name()));

            ((CurrencyValueView) row.findViewById(R.id.invoice_line_p)).setValue((requestLine.getPrice() / requestLine.getQuantity()) * requestLine.getReturned_quantity());

            layout.addView(row);

        }
    }


    /**
     * Empties the credit-note list, then adds one row per CreditNote with its date, its number and
     * an icon that opens the note's PDF URL.
     */
    private void setUpCreditNotes(LinearLayout layout, Invoice invoice) {

        layout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        CreditNote[] creditNotes = invoice.getCredit_notes();

        for (final CreditNote creditNote : creditNotes) {
            View row = inflater.inflate(R.layout.li_credit_note, null, false);

            TextView dateTV = row.findViewById(R.id.credit_note_date_TV);
            dateTV.setText(creditNote.getDocDateDisplay());

            TextView correlativeTV = row.findViewById(R.id.credit_note_correlative_TV);
            // Shown as "N° " and the correlative, e.g. 42 gives "N° 42".
            correlativeTV.setText(String.format("N° %d", creditNote.getCorrelative()));

            row.findViewById(R.id.credit_note_IV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openWebPage(creditNote.getPdf_url());
                }
            });

            layout.addView(row);
        }

    }

    /**
     * Opens the URL with an ACTION_VIEW intent in whatever app handles it.
     */
    private void openWebPage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting the intent only when some activity resolves it avoids
        // ActivityNotFoundException; when no app handles the URL, the click does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
