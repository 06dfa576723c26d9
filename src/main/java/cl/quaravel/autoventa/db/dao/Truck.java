package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A sales truck as listed by the server (trucks/sales); the settings screen offers it as the sales truck. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Truck {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
