/*
 * A warehouse id and name that Jackson fills through the no-argument constructor and setters.
 * Unknown JSON properties are ignored, and either field stays null when the JSON omits it.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Warehouse {

    private Long id;
    private String name;

    public Warehouse() {
    }

    public Warehouse(Long id, String name) {
        this.id = id;
        this.name = name;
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

}
