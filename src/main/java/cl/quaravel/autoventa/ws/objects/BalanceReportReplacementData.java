/*
 * Holds a replacement quantity for one product in a balance report list. It is displayed as the
 * product name and the quantity with its unit.
 */
package cl.quaravel.autoventa.ws.objects;

import cl.quaravel.autoventa.BalanceReportListItemInterface;

public class BalanceReportReplacementData implements BalanceReportListItemInterface {

    private String product_name;

    private String mu_name;
    
    private String q;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getMu_name() {
        return mu_name;
    }

    public void setMu_name(String mu_name) {
        this.mu_name = mu_name;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    @Override
    public String getData() {
        return String.format("%s", this.product_name);
    }

    @Override
    public String getValue() {
        // q is text printed unchanged, so q 3.5 with unit kg gives "3.5 kg". A null q prints as
        // "null kg".
        return String.format("%s %s", this.q, this.mu_name);
    }

}
