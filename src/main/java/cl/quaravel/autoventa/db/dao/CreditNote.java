/*
 * Holds a credit note's id, correlative number, PDF link and document date, and turns the stored
 * date text into day/month/year for display.
 */
package cl.quaravel.autoventa.db.dao;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CreditNote {

    private Long id;
    private Long correlative;
    private String pdf_url;
    private String doc_date;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCorrelative() {
        return correlative;
    }

    public void setCorrelative(Long correlative) {
        this.correlative = correlative;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    /**
     * Parses doc_date with the ISO-like pattern and reprints it as dd/MM/yyy. A three-letter year
     * pattern still prints the full year.
     */
    public String getDocDateDisplay() {

        try {

            SimpleDateFormat dateFormatISO = new SimpleDateFormat("yyy-MM-dd'T'HH:mm:ssZ");
            SimpleDateFormat dateFormatDisplay = new SimpleDateFormat("dd/MM/yyy");


            Date sourceDate = dateFormatISO.parse(doc_date);
            return dateFormatDisplay.format(sourceDate);

        } catch (Exception e) {
            // Any failure, including a null doc_date or a different layout, returns the raw text
            // unchanged. The result may therefore be null.
            return doc_date;
        }

    }
}
