/*
 * Runs local invoice generation for one stored request by passing its context and request to a new
 * GoSocketLocalInvoiceGenerator on each call.
 */
package cl.quaravel.autoventa;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.model.GoSocketLocalInvoiceGenerator;

public class LocalDocumentGenerator implements LocalDocumentGeneratorInterface {

    private Context context;
    private Request request;

    public LocalDocumentGenerator(Context context, Request request){
        this.context = context;
        this.request = request;
    }

    @Override
    public void generateInvoice() {
        // A new generator is built per call, so no generator state carries over between invoices.
        new GoSocketLocalInvoiceGenerator(context, request).generateInvoice();
    }

}
