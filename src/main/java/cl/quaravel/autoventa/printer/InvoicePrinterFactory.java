/*
 * Picks and runs an invoice printer for a request during construction. Requests that are not
 * billed are ignored. Requests without a stored invoice number or signature go to
 * DownloadedInvoicePrinter, and the rest go to LocalInvoicePrinter, which is built with the
 * session user.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;
import android.content.ServiceConnection;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.SessionUser;

public class InvoicePrinterFactory {

    private Request request;
    private Context context;
    private InvoicePrinterInterface printer;
    private ServiceConnection conn;

    public InvoicePrinterFactory(Context context, Request request, boolean includeReceptionConfirmation) {
        this.context = context;
        this.request = request;

        // For a request that is not billed, printer stays null and nothing is printed.
        if(!request.isBilled()){
            return;
        }

        if(this.request.getInvoice_number() == null || this.request.getInvoice_signature() == null){
            this.printer = new DownloadedInvoicePrinter(this.context, this.request, includeReceptionConfirmation);
        } else {
            SessionUser sessionUser = SessionHelper.getSessionUser();
            this.printer = new LocalInvoicePrinter(this.context, sessionUser, includeReceptionConfirmation);
        }
        this.printer.printRequest(this.request);
    }
}
