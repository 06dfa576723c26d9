/*
 * One operation: print the invoice that belongs to the given request.
 */
package cl.quaravel.autoventa.printer;

import cl.quaravel.autoventa.db.dao.Request;

public interface InvoicePrinterInterface {
    public void printRequest(Request request);
}
