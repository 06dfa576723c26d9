/*
 * Holds one dispatch of an invoice as received from the server, plus two display helpers: the
 * scheduled date as dd/MM/yyyy and a Spanish label for the result.
 */
package cl.quaravel.autoventa.db.dao;

import java.text.SimpleDateFormat;

public class InvoiceDispatch {

    private String scheduled_date;
    private String carrier_name;
    private String result;
    private String comment;
    private String updated_at;

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getScheduled_date() {
        return scheduled_date;
    }

    public void setScheduled_date(String scheduled_date) {
        this.scheduled_date = scheduled_date;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    /**
     * Same conversion as Invoice.getCreated_atDisplay: an offset timestamp becomes dd/MM/yyyy, and
     * anything unparseable, including null, is returned unchanged.
     */
    public String getScheduled_dateDisplay(){
        String dateDisplay = scheduled_date;
        try{
            SimpleDateFormat sdfFromJSON = new SimpleDateFormat("yyy-MM-dd'T'HH:mm:ssZ");
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy");
            dateDisplay = sdf.format(sdfFromJSON.parse(scheduled_date));
        } catch (Exception e){}
        return dateDisplay;
    }

    /**
     * Only "delivered" and "cancelled" have their own labels; null or any other value shows as
     * "Pendiente".
     */
    public String getResult_Display(){
        String resultDisplay = "Pendiente";
        if(result == null){
            return resultDisplay;
        }
        if(result.compareTo("delivered") == 0){
            resultDisplay = "Entregado";
        } else if(result.compareTo("cancelled") == 0){
            resultDisplay = "Rechazado";
        }

        return resultDisplay;
    }

}
