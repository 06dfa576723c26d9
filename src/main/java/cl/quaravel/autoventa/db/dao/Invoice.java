/*
 * Holds an issued sales document as received from the server: issuer data, amounts, lines,
 * dispatches, taxes, credit notes and references, kept in plain fields with getters and setters. A
 * few values are derived on demand and never stored: a dd/MM/yyyy creation date, the sum of tax
 * amounts, a label chosen from sales_document_id, and a text summary of line quantities per
 * measurement unit. Each call recomputes from the current fields, so changes made through setters
 * show up on the next call.
 */
package cl.quaravel.autoventa.db.dao;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Set;

public class Invoice {

    /**
     * Values for doc_type; LocalInvoice picks TYPE_RECEIPT or TYPE_INVOICE from its receipt flag.
     */
    public static String TYPE_INVOICE = "invoice";
    public static String TYPE_RECEIPT = "receipt";
    public static String TYPE_NO_DTE = "no_dte";

    private String doc_type;
    private String invoice_url;
    private String signature_url;
    /**
     * Boxed, so it can be null when the server sends no correlative.
     */
    private Long correlative;
    private String created_at;
    private String comments;
    private RequestLine[] lines;
    private InvoiceDispatch[] dispatches;
    private String issuer_name;
    private String issuer_rut;
    private String issuer_address;
    private String issuer_activity;
    private float vat_amount;
    private float net_amount;
    private float exempt_amount;
    private boolean receipt;
    private int sales_document_id;
    private float shipping_fee;
    private InvoiceTax[] taxes;
    private CreditNote[] credit_notes;

    private String payment_condition_name;
    private String invoice_due_date_display;
    private DocumentReference[] references;

    public Long getCorrelative() {
        return correlative;
    }

    public void setCorrelative(Long correlative) {
        this.correlative = correlative;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getInvoice_url() {
        return invoice_url;
    }

    public void setInvoice_url(String invoice_url) {
        this.invoice_url = invoice_url;
    }

    public String getSignature_url() {
        return signature_url;
    }

    public void setSignature_url(String signature_url) {
        this.signature_url = signature_url;
    }

    public RequestLine[] getLines() {
        return lines;
    }

    public void setLines(RequestLine[] lines) {
        this.lines = lines;
    }

    public InvoiceDispatch[] getDispatches() {
        return dispatches;
    }

    public void setDispatches(InvoiceDispatch[] dispatches) {
        this.dispatches = dispatches;
    }

    public String getIssuer_name() {
        return issuer_name;
    }

    public void setIssuer_name(String issuer_name) {
        this.issuer_name = issuer_name;
    }

    public String getIssuer_rut() {
        return issuer_rut;
    }

    public void setIssuer_rut(String issuer_rut) {
        this.issuer_rut = issuer_rut;
    }

    public String getIssuer_activity() {
        return issuer_activity;
    }

    public void setIssuer_activity(String issuer_activity) {
        this.issuer_activity = issuer_activity;
    }

    public String getIssuer_address() {
        return issuer_address;
    }

    public void setIssuer_address(String issuer_address) {
        this.issuer_address = issuer_address;
    }

    public float getVat_amount() {
        return vat_amount;
    }

    public void setVat_amount(float vat_amount) {
        this.vat_amount = vat_amount;
    }

    public float getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(float net_amount) {
        this.net_amount = net_amount;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    /**
     * Returns created_at re-rendered as dd/MM/yyyy in the device time zone. A timestamp with a
     * numeric offset such as "-0300" parses; any other shape, or null, gives back the raw value.
     */
    public String getCreated_atDisplay(){
        String dateDisplay = created_at;
        try{
            SimpleDateFormat sdfFromJSON = new SimpleDateFormat("yyy-MM-dd'T'HH:mm:ssZ");
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy");
            dateDisplay = sdf.format(sdfFromJSON.parse(created_at));
        } catch (Exception e){}
        return dateDisplay;
    }

    public InvoiceTax[] getTaxes() {
        return taxes;
    }

    public void setTaxes(InvoiceTax[] taxes) {
        this.taxes = taxes;
    }

    public float getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(float shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    /**
     * Adds up the amount of every tax entry; an empty array gives 0, and taxes must be non-null or
     * iterating throws NullPointerException.
     */
    public float getTotalTaxAmount(){
        InvoiceTax[] taxes = getTaxes();
        float totalTaxAmount = 0;
        for(InvoiceTax tax: taxes){
            totalTaxAmount = totalTaxAmount + tax.getAmount();
        }
        return totalTaxAmount;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public int getSales_document_id() {
        return sales_document_id;
    }

    public void setSales_document_id(int sales_document_id) {
        this.sales_document_id = sales_document_id;
    }


    /**
     * Maps 39, 33, 34 and 41 to their Spanish document labels; any other id keeps the generic
     * "DOCUMENTO DE VENTA".
     */
    public String getSalesDocumentTypeDisplay(){
        String display = "DOCUMENTO DE VENTA";
        switch (sales_document_id) {
            case 39:
                display = "BOLETA ELECTRÓNICA";
                break;
            case 33:
                display = "FACTURA ELECTRÓNICA";
                break;
            case 34:
                display = "FACTURA EXENTA ELECTRÓNICA";
                break;
            case 41:
                display = "BOLETA EXENTA ELECTRÓNICA";
                break;
        }
        return display;
    }

    public float getExempt_amount() {
        return exempt_amount;
    }

    public void setExempt_amount(float exempt_amount) {
        this.exempt_amount = exempt_amount;
    }

    public CreditNote[] getCredit_notes() {
        return credit_notes;
    }

    public void setCredit_notes(CreditNote[] credit_notes) {
        this.credit_notes = credit_notes;
    }

    public DocumentReference[] getReferences() {
        return references;
    }

    public void setReferences(DocumentReference[] references) {
        this.references = references;
    }

    public String getPayment_condition_name() {
        return payment_condition_name;
    }

    public void setPayment_condition_name(String payment_condition_name) {
        this.payment_condition_name = payment_condition_name;
    }

    public String getInvoice_due_date_display() {
        return invoice_due_date_display;
    }

    public void setInvoice_due_date_display(String invoice_due_date_display) {
        this.invoice_due_date_display = invoice_due_date_display;
    }

    /**
     * Sums line quantities per measurement unit name and joins the totals into one string. Lines
     * must be non-null; an empty array gives "".
     */
    public String getComposition(){
        HashMap<String, Float> data = new HashMap();
        for(RequestLine line: getLines()){
            // The first line for a unit starts its total; later lines with the same unit name add
            // to it.
            if(!data.containsKey(line.getMeasurement_unit_name())){
                data.put(line.getMeasurement_unit_name(), line.getQuantity());
            } else {
                float totalPerUnit = data.get(line.getMeasurement_unit_name()) + line.getQuantity();
                data.put(line.getMeasurement_unit_name(), totalPerUnit);
            }
        }
        String composition = "";
        Set<String> keys = data.keySet();
        for(String mu: keys){
            // Each unit is prepended, so the text comes out in reverse of HashMap key order, which
            // is unspecified. For example, lines of 2 and 3 "caja" and 1.5 "kg" give totals caja=5
            // and kg=1.5, and if caja is visited first the result is "1.50 kg. 5.00 caja. ". %.2f
            // follows the default locale's decimal separator.
            composition = String.format("%.2f %s. %s", data.get(mu), mu, composition);
        }
        return composition;
    }

}
