/*
 * Read-only holder for a document reference's name, number and date, all kept as strings; it has
 * getters but no setters or constructor.
 */
package cl.quaravel.autoventa.db.dao;

public class DocumentReference {

    private String reference_name;
    private String reference_number;
    private String reference_date;

    public String getReference_name() {
        return reference_name;
    }

    public String getReference_number() {
        return reference_number;
    }

    public String getReference_date() {
        return reference_date;
    }

}
