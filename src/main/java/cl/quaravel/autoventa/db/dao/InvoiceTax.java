/*
 * Read-only pair of a tax name and its float amount.
 */
package cl.quaravel.autoventa.db.dao;

public class InvoiceTax {

    private String name;
    private float amount;

    public String getName() {
        return name;
    }

    public float getAmount() {
        return amount;
    }

}
