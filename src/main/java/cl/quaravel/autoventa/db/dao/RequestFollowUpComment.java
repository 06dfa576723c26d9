/*
 * Holds a follow-up comment and its creation timestamp, and offers the timestamp reformatted for
 * display.
 */
package cl.quaravel.autoventa.db.dao;

import java.text.SimpleDateFormat;

public class RequestFollowUpComment {

    private String comment;
    private String created_at;

    public String getComment() {
        return comment;
    }

    public String getCreated_atDisplay() {
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyy-MM-dd'T'HH:mm:ssZ");
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyy HH:mm");
            // Parses a timestamp with a numeric zone offset and renders it as day/month/year
            // hour:minute in the default time zone; if parsing fails, including on null, the raw
            // string is returned.
            return formatter.format(parser.parse(this.created_at));
        } catch (Exception err) {
            return this.created_at;
        }
    }

}
