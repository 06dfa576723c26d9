/*
 * Payment condition record holding an id, a name, a prepaid-invoicing flag and a numeric payment
 * condition id. Jackson ignores unknown JSON properties when reading it. The flag and the id are
 * boxed, so each can be absent.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentCondition {

    private Long id;
    private String name;
    /**
     * Boxed Boolean with three states; null means unset and differs from false, so callers must
     * check for null before unboxing.
     */
    private Boolean pre_paid_invoicing;
    /**
     * Nullable Integer, unlike the Long id; it stays null when the value was never set.
     */
    private Integer sii_payment_condition_id;

    public PaymentCondition() {
    }

    public PaymentCondition(Long id, String name, Boolean pre_paid_invoicing, Integer sii_payment_condition_id) {
        this.id = id;
        this.name = name;
        this.pre_paid_invoicing = pre_paid_invoicing;
        this.sii_payment_condition_id = sii_payment_condition_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getPre_paid_invoicing() {
        return pre_paid_invoicing;
    }

    public void setPre_paid_invoicing(Boolean pre_paid_invoicing) {
        this.pre_paid_invoicing = pre_paid_invoicing;
    }

    public Integer getSii_payment_condition_id() {
        return sii_payment_condition_id;
    }

    public void setSii_payment_condition_id(Integer sii_payment_condition_id) {
        this.sii_payment_condition_id = sii_payment_condition_id;
    }

}
