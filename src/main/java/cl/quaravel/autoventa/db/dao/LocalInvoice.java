/*
 * Holds a locally created invoice with its correlative, signature, receipt flag and sales document
 * id; the constructor derives docType from the receipt flag.
 */
package cl.quaravel.autoventa.db.dao;

public class LocalInvoice {

    /**
     * Sales document ids, matching the "FACTURA" and "BOLETA" labels in
     * Invoice.getSalesDocumentTypeDisplay.
     */
    public static int FACTURA_ELECTRONICA = 33;
    public static int BOLETA_ELECTRONICA = 39;

    private long correlative;
    private String signature;
    private boolean receipt;
    private String docType;
    private int sales_document_id;

    public LocalInvoice(long correlative, String signature, boolean receipt, int sales_document_id) {
        this.correlative = correlative;
        this.receipt = receipt;
        this.docType = receipt ? Invoice.TYPE_RECEIPT : Invoice.TYPE_INVOICE;
        this.sales_document_id = sales_document_id;
        this.signature = signature;
    }
}
