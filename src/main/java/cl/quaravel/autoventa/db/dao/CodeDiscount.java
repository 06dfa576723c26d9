/*
 * Holds a discount code read from JSON, and unknown properties are ignored. The fields describe
 * the discount's type and target together with an amount, a percentage, and minimum quantity and
 * net amount thresholds. The static strings are plain mutable statics, not final constants, so
 * they cannot serve as switch case labels.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeDiscount {

    /**
     * The three discount type strings. They are compared by value, so string equality is needed,
     * not ==.
     */
    public static String TYPE_FIXED_AMOUNT_PER_UNIT = "fixed_amount_per_unit";
    public static String TYPE_PERCENTAGE = "percentage";
    public static String TYPE_FIXED_AMOUNT = "fixed_amount";

    /**
     * The three target strings. tag_id and pmu_id are the fields that can name the tagged or unit
     * item.
     */
    public static String TARGET_TAG = "tag";
    public static String TARGET_PMU = "pmu";
    public static String TARGET_REQUEST = "request";


    private Long id;
    /**
     * Every numeric field is boxed, so a property missing from the JSON stays null, and unboxing
     * it in arithmetic throws NullPointerException.
     */
    private Float discount_amount;

    private String discount_type;
    private Long tag_id;
    private Long pmu_id;
    private Float min_quantity;

    private Float discount_percentage;

    /**
     * A Boolean that can be null. Testing it directly in an if would throw on null, whereas
     * Boolean.TRUE.equals(depleted) would not.
     */
    private Boolean depleted;
    private String code;
    private Float min_net_amount;
    private String target;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(Float discount_amount) {
        this.discount_amount = discount_amount;
    }

    public Boolean getDepleted() {
        return depleted;
    }

    public void setDepleted(Boolean depleted) {
        this.depleted = depleted;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Float getMin_net_amount() {
        return min_net_amount;
    }

    public void setMin_net_amount(Float min_net_amount) {
        this.min_net_amount = min_net_amount;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public Long getTag_id() {
        return tag_id;
    }

    public void setTag_id(Long tag_id) {
        this.tag_id = tag_id;
    }

    public Long getPmu_id() {
        return pmu_id;
    }

    public void setPmu_id(Long pmu_id) {
        this.pmu_id = pmu_id;
    }

    public Float getMin_quantity() {
        return min_quantity;
    }

    public void setMin_quantity(Float min_quantity) {
        this.min_quantity = min_quantity;
    }

    public Float getDiscount_percentage() {
        return discount_percentage;
    }

    public void setDiscount_percentage(Float discount_percentage) {
        this.discount_percentage = discount_percentage;
    }
}
