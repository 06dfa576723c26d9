/*
 * Holds one client debt read from JSON, with unknown properties ignored. It carries the bill
 * number, the emission and due dates as text, the total, the paid amount, and flags and an amount
 * for pending payments. The static calculateTotalDebt sums what remains unpaid over a list of
 * debts.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Debt  {



    private Long id;
    private Integer bill_number;
    private String emitted_at;
    private String due_date;
    /**
     * A primitive, so a missing JSON value gives 0 rather than null, unlike payed_amount.
     */
    private float total_amount ;
    private Long client_id;
    private Long invoice_id;
    /**
     * These primitives default to false, false and 0 when absent.
     */
    private boolean has_pending_payments ;
    private boolean has_rejected_payments;
    private float pending_payments_amount;
    private Long payment_id;


    /**
     * Boxed and possibly null. calculateTotalDebt treats null as nothing paid.
     */
    private Float payed_amount;

    public Debt() {
    }



    /**
     * Sets only the id and leaves the other fields at their defaults.
     */
    public Debt(Long id) {
        this.id = id;
    }

    /**
     * The parameter order puts payed_amount right after total_amount, which differs from the field
     * declaration order. Callers must follow this signature.
     */
    public Debt(Long id, Integer bill_number, String emitted_at, String due_date, float total_amount, Float payed_amount, Long client_id, Long invoice_id, boolean has_pending_payments, boolean has_rejected_payments, float pending_payments_amount, Long payment_id) {
        this.id = id;
        this.bill_number = bill_number;
        this.emitted_at = emitted_at;
        this.due_date = due_date;
        this.total_amount = total_amount;
        this.payed_amount = payed_amount;
        this.client_id = client_id;
        this.invoice_id = invoice_id;
        this.has_pending_payments = has_pending_payments;
        this.has_rejected_payments = has_rejected_payments;
        this.pending_payments_amount = pending_payments_amount;
        this.payment_id = payment_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBill_number() {
        return bill_number;
    }

    public void setBill_number(Integer bill_number) {
        this.bill_number = bill_number;
    }

    public String getEmitted_at() {
        return emitted_at;
    }

    public void setEmitted_at(String emitted_at) {
        this.emitted_at = emitted_at;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }


    public Long getClient_id() {
        return client_id;
    }

    public void setClient_id(Long client_id) {
        this.client_id = client_id;
    }

    /**
     * Adds total minus paid for each debt. For example, a debt of 1000 with 400 paid and a debt of
     * 500 with null paid give 600 + 500 = 1100. An empty list gives 0, and a null list throws.
     * pending_payments_amount is not subtracted. A debt paid beyond its total makes a negative
     * contribution.
     */
    public static float calculateTotalDebt(List<Debt> debts) {

        float total = 0;

        for (Debt d : debts) {

            Float payed = d.getPayed_amount();
            total += d.getTotal_amount() - (payed != null ? payed : 0f);

        }

        return total;

    }

    public Long getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(Long invoice_id) {
        this.invoice_id = invoice_id;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(float total_amount) {
        this.total_amount = total_amount;
    }

    public boolean getHas_pending_payments() {
        return has_pending_payments;
    }

    public void setHas_pending_payments(boolean has_pending_payments) {
        this.has_pending_payments = has_pending_payments;
    }

    public boolean getHas_rejected_payments() {
        return has_rejected_payments;
    }

    public void setHas_rejected_payments(boolean has_rejected_payments) {
        this.has_rejected_payments = has_rejected_payments;
    }

    public float getPending_payments_amount() {
        return pending_payments_amount;
    }

    public void setPending_payments_amount(float pending_payments_amount) {
        this.pending_payments_amount = pending_payments_amount;
    }

    public Long getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(Long payment_id) {
        this.payment_id = payment_id;
    }

    public Float getPayed_amount() {
        return payed_amount;
    }

    public void setPayed_amount(Float payed_amount) {
        this.payed_amount = payed_amount;
    }
}
