/*
 * Plain locality record holding a server id and a name; Jackson ignores unknown properties when
 * reading it.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Locality {

    private Long id;
    private String name;

    public Locality() {
    }

    public Locality(Long id, String name) {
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

    /** The locality spinner of the dispatch address form shows it. */
    @Override
    public String toString() {
        // Returns the raw name, so a locality with no name yields null rather than an empty label.
        return name;
    }

}
