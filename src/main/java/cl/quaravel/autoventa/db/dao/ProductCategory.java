/*
 * Holds a product category as an id, a name and the id of a parent category, with plain accessors
 * and no checks; unknown JSON properties are ignored when it is read.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductCategory {

    private Long id;
    private String name;
    /**
     * Boxed Long, so it can be null; nothing here checks that it matches another category's id.
     */
    private Long father_id;

    public ProductCategory() {
    }

    public ProductCategory(Long id, String name, Long father_id) {
        this.id = id;
        this.name = name;
        this.father_id = father_id;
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

    public Long getFather_id() {
        return father_id;
    }

    public void setFather_id(Long father_id) {
        this.father_id = father_id;
    }

}
