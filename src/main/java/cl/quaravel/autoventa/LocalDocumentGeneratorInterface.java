/*
 * Contract for anything that can generate an invoice locally.
 */
package cl.quaravel.autoventa;

public interface LocalDocumentGeneratorInterface {
    public void generateInvoice();
}
