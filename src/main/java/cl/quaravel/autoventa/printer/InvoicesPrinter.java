/*
 * Prints several invoices of one request as a single job by joining the per-invoice streams from
 * InvoicePrinterContent in the order the invoices were added. Like the single-invoice printer, it
 * reads the preference switches once at construction.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class InvoicesPrinter extends GenericDocumentPrinter {

    private boolean includeReceptionConfirmation = false;

    boolean includeClientInfoInReceipt;
    boolean includeComposition;
    /**
     * LinkedHashMap keeps insertion order. Adding an invoice equal to one already present replaces
     * its signature but keeps its original position.
     */
    HashMap<Invoice, Bitmap> invoices;
    Request request;


    public InvoicesPrinter(Context context, Request _request, boolean includeReceptionConfirmation) {
        super(context);
        this.request = _request;
        this.includeClientInfoInReceipt = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("print_client_info_in_receipt", false);
        this.includeComposition = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("print_invoice_composition", false);
        this.includeReceptionConfirmation = includeReceptionConfirmation;
        this.invoices = new LinkedHashMap<>();
    }

    public void addInvoice(Invoice invoice, Bitmap dteSignature){
        invoices.put(invoice, dteSignature);
    }

    public int getInvoicesCount(){
        return this.invoices.size();
    }

    @Override
    protected List<byte[]> getByteArrayList() {
        List<byte[]> l = new ArrayList<>();

        // Each invoice's chunks end with a cut command, so the output is one slip per invoice; an
        // empty map yields an empty list.
        for(Invoice invoice : invoices.keySet()){
            l.addAll(InvoicePrinterContent.getByteArrayList(context, request, invoice, invoices.get(invoice),
                    includeClientInfoInReceipt, includeReceptionConfirmation, includeComposition));

        }
        return l;
    }
}
