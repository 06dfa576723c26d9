/*
 * Contract for printing an invoice or its receivable document.
 */
package cl.quaravel.autoventa;

import cl.quaravel.autoventa.db.dao.Invoice;

public interface PrintInvoiceInterface {

    void printInvoice(Invoice invoice);

    void printReceivable(Invoice invoice);
}
