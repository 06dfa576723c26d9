/*
 * Plain holder for a product's tax entry: an id, the product id, a name, a percentage and a
 * sii_id, accessed through getters and setters and persisted by ProductTaxDao.
 */
package cl.quaravel.autoventa.db;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductTax {

    private Long id;
    private Long productId;
    private String name;
    private float percentage;
    private Long sii_id;

    /**
     * Lets Jackson create the object before it fills the fields through the setters.
     */
    public ProductTax() {
    }

    /**
     * Parameter order matches the DAO's column order.
     */
    public ProductTax(Long id, Long productId, String name, float percentage, Long sii_id) {
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.percentage = percentage;
        this.sii_id = sii_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public Long getSii_id() {
        return sii_id;
    }

    public void setSii_id(Long sii_id) {
        this.sii_id = sii_id;
    }

}
