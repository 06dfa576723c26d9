/*
 * Plain holder with two public nullable Long fields, id and correlative, and no persistence
 * annotations.
 */
package cl.quaravel.autoventa.db.dao;

public class Quotation {

    public Long id;
    public Long correlative;

}
