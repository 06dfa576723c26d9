/*
 * Fills in BalanceReportActivity for the replacements report: it supplies the title "Pre-Rendición
 * recambios" and a new BalanceReportReplacementsWSReader built with this activity, which the
 * parent sends once its views are ready.
 */
package cl.quaravel.autoventa.view.activities;

import cl.quaravel.autoventa.BalanceReportListItemInterface;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.ws.BalanceReportReplacementsWSReader;
import cl.quaravel.autoventa.ws.RxRequest;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_balance_report)
public class BalanceReportReplacementsActivity extends BalanceReportActivity {

    @Override
    protected String getReportTitle() {
        return "Pre-Rendición recambios";
    }

    @Override
    protected RxRequest<? extends BalanceReportListItemInterface[]> getReportReader() {
        return new BalanceReportReplacementsWSReader(this);
    }
}
