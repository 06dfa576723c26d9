/*
 * Measurement unit record holding an id, a name and whether quantities in this unit may be
 * fractional; Jackson skips unknown properties.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MeasurementUnit {

    private Long id;
    private String name;
    /**
     * Primitive flag, so it reads false when it is built with the no-arg constructor and never
     * set.
     */
    private boolean allows_decimal;

    public MeasurementUnit() {
    }

    public MeasurementUnit(Long id, String name, boolean allows_decimal) {
        this.id = id;
        this.name = name;
        this.allows_decimal = allows_decimal;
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

    public boolean getAllows_decimal() {
        return allows_decimal;
    }

    public void setAllows_decimal(boolean allows_decimal) {
        this.allows_decimal = allows_decimal;
    }

}
