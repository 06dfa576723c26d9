package cl.quaravel.autoventa.ws.objects;

import cl.quaravel.autoventa.BalanceReportListItemInterface;

import com.google.gson.annotations.SerializedName;

/**
 * Una clase con datos de stock asignado para ser presentado dentro de un reporte de balanza para un usuario.
 *
 */
public class BalanceReportStockAssignmentData implements BalanceReportListItemInterface{

    @SerializedName("productName")
    private String productName;

    @SerializedName("muName")
    private String muName;

    private String load;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMuName() {
        return muName;
    }

    public void setMuName(String muName) {
        this.muName = muName;
    }

    @Override
    public String getData() {
        return String.format("%s", productName);
    }

    @Override
    public String getValue() {
        return String.format("%s %s", load, muName);
    }
}
