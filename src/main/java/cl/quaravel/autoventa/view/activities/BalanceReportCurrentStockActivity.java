/*
 * Fills in BalanceReportActivity for the current-stock report: it supplies the title "Stock
 * actual" and a new BalanceReportCurrentStockWSReader built with this activity, which the parent
 * sends once its views are ready.
 */
package cl.quaravel.autoventa.view.activities;

import cl.quaravel.autoventa.BalanceReportListItemInterface;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.ws.BalanceReportCurrentStockWSReader;
import cl.quaravel.autoventa.ws.RxRequest;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_balance_report)
public class BalanceReportCurrentStockActivity extends BalanceReportActivity {

    @Override
    protected String getReportTitle() {
        return "Stock actual";
    }

    @Override
    protected RxRequest<? extends BalanceReportListItemInterface[]> getReportReader() {
        return new BalanceReportCurrentStockWSReader(this);
    }
}
