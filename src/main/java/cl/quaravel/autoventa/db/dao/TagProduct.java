/*
 * Holds one tag-to-product link as three nullable Long ids. Jackson fills it through the
 * no-argument constructor and setters, and skips any JSON property the class does not declare
 * instead of failing. The three-argument constructor sets all fields at once.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TagProduct {

    private Long id;
    private Long tag_id;
    private Long product_id;

    public TagProduct() {
    }

    public TagProduct(Long id, Long tag_id, Long product_id) {
        this.id = id;
        this.tag_id = tag_id;
        this.product_id = product_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTag_id() {
        return tag_id;
    }

    public void setTag_id(Long tag_id) {
        this.tag_id = tag_id;
    }

    public Long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Long product_id) {
        this.product_id = product_id;
    }

}
