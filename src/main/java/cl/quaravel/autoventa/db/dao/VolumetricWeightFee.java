/*
 * Holds one fee band as an id, a lower and an upper threshold and a fee, with a bean getter and
 * setter for each value. Unknown JSON properties are skipped when Jackson reads it. Jackson takes
 * property names from the accessors, so the underscored names match keys such as "lower_threshold"
 * as they stand.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VolumetricWeightFee {
    Long id;
    float lower_threshold;
    float upper_threshold;
    float fee;

    public VolumetricWeightFee(Long id, float lower_threshold, float upper_threshold, float fee) {
        this.id = id;
        this.lower_threshold = lower_threshold;
        this.upper_threshold = upper_threshold;
        this.fee = fee;
    }

    /**
     * Empty constructor that lets Jackson create the object before it fills the fields through the
     * setters.
     */
    public VolumetricWeightFee() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getLower_threshold() {
        return lower_threshold;
    }

    public void setLower_threshold(float lower_threshold) {
        this.lower_threshold = lower_threshold;
    }

    public float getUpper_threshold() {
        return upper_threshold;
    }

    public void setUpper_threshold(float upper_threshold) {
        this.upper_threshold = upper_threshold;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }
}
