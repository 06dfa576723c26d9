/*
 * Holds one product's current stock for a balance report list, shown as the product name and its
 * remaining amount with unit.
 */
package cl.quaravel.autoventa.ws.objects;

import cl.quaravel.autoventa.BalanceReportListItemInterface;

import com.google.gson.annotations.SerializedName;

public class BalanceReportCurrentStockData implements BalanceReportListItemInterface {

    @SerializedName("productName")
    private String productName;

    @SerializedName("muName")
    private String muName;

    private String remaining;

    @Override
    public String getData() {
        return String.format("%s", productName);
    }

    @Override
    public String getValue() {
        // Example: remaining 12 with unit kg gives "12 kg".
        return String.format("%s %s", remaining, muName);
    }

}
