/*
 * Prints one invoice by giving GenericDocumentPrinter the command bytes that InvoicePrinterContent
 * builds. The constructors store the invoice, its request and the optional stamp bitmap. They also
 * read two display switches from the default shared preferences once, so changing a preference
 * later has no effect on an instance that already exists. readyToPrint checks only the invoice,
 * and getByteArrayList passes all stored state to the shared content builder.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.Request;

import java.util.ArrayList;
import java.util.List;

public class InvoicePrinter extends GenericDocumentPrinter {

    /**
     * Adds a blank acknowledgement-of-receipt form to the slip; it stays false unless the
     * five-argument constructor sets it.
     */
    private boolean includeReceptionConfirmation = false;

    Invoice invoice;
    Request request;
    Bitmap dteSignature;
    boolean includeClientInfoInReceipt;
    boolean includeComposition;

    public InvoicePrinter(Context context, Invoice _invoice, Request _request,
                          Bitmap _dteSignature) {
        super(context);
        this.invoice = _invoice;
        this.request = _request;
        this.dteSignature = _dteSignature;
        // Both switches default to false when the preference has never been stored.
        this.includeClientInfoInReceipt = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("print_client_info_in_receipt", false);
        this.includeComposition = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("print_invoice_composition", false);
    }
    public InvoicePrinter(Context context, Invoice _invoice, Request _request,
                          Bitmap _dteSignature, boolean includeReceptionConfirmation) {
        super(context);
        this.invoice = _invoice;
        this.request = _request;
        this.dteSignature = _dteSignature;
        this.includeClientInfoInReceipt = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("print_client_info_in_receipt", false);
        this.includeComposition = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("print_invoice_composition", false);
        this.includeReceptionConfirmation = includeReceptionConfirmation;
    }


    @Override
    protected boolean readyToPrint() {
        // Only a missing invoice blocks printing; the request and the signature bitmap are not
        // checked here.
        return invoice != null;
    }

    @Override
    protected List<byte[]> getByteArrayList() {
        List<byte[]> l = new ArrayList<>();
        l.addAll(InvoicePrinterContent.getByteArrayList(context, request, invoice, dteSignature,
                includeClientInfoInReceipt, includeReceptionConfirmation, includeComposition));
        return l;
    }
}
