package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A sales truck as listed by the server (trucks/sales); nothing reads its fields yet. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Truck {
}
