/*
 * Records one expense with a local id and a server id, a date, a file key, an amount, a bill
 * number and a description. A fingerprint can be supplied through the setter, or generated once by
 * the no-argument setFingerprint from a random number and the current time.
 */
package cl.quaravel.autoventa.db.dao;

import java.util.Random;

public class Expense  {



    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    Long id ;
    Long server_id;
    String date;
    String file_key ;
    Float amount ;

    String bill_number;
    String description;
    String fingerprint;

    public Expense(){

    }

    public Expense(Long id, Long server_id, String date, String file_key, Float amount, String bill_number, String description, String fingerprint) {
        this.id = id;
        this.server_id = server_id;
        this.date = date;
        this.file_key = file_key;
        this.amount = amount;
        this.bill_number = bill_number;
        this.description = description;
        this.fingerprint = fingerprint;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getServer_id() {
        return server_id;
    }

    public void setServer_id(Long server_id) {
        this.server_id = server_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFile_key() {
        return file_key;
    }

    public void setFile_key(String file_key) {
        this.file_key = file_key;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * Only fills a null fingerprint, so repeated calls keep the first value. nextInt() % 9999 lies
     * between -9998 and 9998 and may carry a minus sign. Its digits are joined directly to the
     * millisecond count, so a remainder of 42 and a millisecond count of 123456 give "42123456".
     */
    public void setFingerprint() {

        if (fingerprint == null) {

            String millis = Long.toString (System.currentTimeMillis());

            fingerprint = Integer.toString( new Random().nextInt() % 9999 ) + millis ;

        }

    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }
}
