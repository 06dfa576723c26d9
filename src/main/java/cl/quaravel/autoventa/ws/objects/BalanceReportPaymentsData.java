package cl.quaravel.autoventa.ws.objects;

import cl.quaravel.autoventa.BalanceReportListItemInterface;
import cl.quaravel.autoventa.Utils;

/**
 * The amount collected with one payment type, a row of the collections (pre-settlement) report.
 */
public class BalanceReportPaymentsData implements BalanceReportListItemInterface {

    private String payment_type;

    private float amount;

    @Override
    public String getData() {
        return String.format("%s", this.payment_type);
    }

    @Override
    public String getValue() {
        return Utils.getAsLocaleCurrency(this.amount);
    }
}
