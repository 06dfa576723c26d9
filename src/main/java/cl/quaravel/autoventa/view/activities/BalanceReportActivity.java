/*
 * Base screen for the balance reports, one subclass per report. Each subclass supplies a title and
 * the request that fetches the rows. initViews runs once the views are bound: it sets the title,
 * builds an adapter over items and sends the request, with the activity as listener. A successful
 * response replaces the rows in place, and a failure only shows a toast. Printing builds a new
 * BalanceReportPrinter over the current rows and releases any earlier printer, and onDestroy
 * releases the last one.
 */
package cl.quaravel.autoventa.view.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.BalanceReportListItemInterface;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.printer.BalanceReportPrinter;
import cl.quaravel.autoventa.ws.RxRequest;
import cl.quaravel.autoventa.ws.RxRequestListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shared screen of the balance (pre-settlement) reports: loads the rows of one report from the
 * server, lists them and prints them.
 */
@EActivity(R.layout.activity_balance_report)
@OptionsMenu(R.menu.menu_print)
public abstract class BalanceReportActivity extends AppCompatActivity implements RxRequestListener<BalanceReportListItemInterface[]> {

    @ViewById(R.id.balance_report_list_view)
    ListView reportLV;

    /**
     * items is the adapter's backing list. Responses change it in place, so this list object must
     * stay the same one the adapter holds.
     */
    ArrayList<BalanceReportListItemInterface> items = new ArrayList<>();
    ArrayAdapter<BalanceReportListItemInterface> adapter;
    BalanceReportPrinter printer;

    protected abstract String getReportTitle();

    protected abstract RxRequest<? extends BalanceReportListItemInterface[]> getReportReader();

    @AfterViews
    public void initViews() {
        setTitle(getReportTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new ArrayAdapter<BalanceReportListItemInterface>(this, R.layout.li_balance_report, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled. A view is inflated only when none is passed in, and both text
                // fields are overwritten on every call.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.li_balance_report, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.balance_report_data)).setText(getItem(position).getData());
                ((TextView) convertView.findViewById(R.id.balance_report_value)).setText(getItem(position).getValue());
                return convertView;
            }
        };
        reportLV.setAdapter(adapter);

        // The request is sent each time initViews runs. Rows arrive through onSuccessResponse, and
        // errors through onRequestFailed.
        getReportReader().send(this);
    }

    @Override
    public void onSuccessResponse(BalanceReportListItemInterface[] response) {
        // Clearing first makes a new response replace the rows instead of appending. An empty
        // array leaves an empty list.
        items.clear();
        items.addAll(Arrays.asList(response));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailed(Exception ex) {
        Toast.makeText(this, "No fue posible obtener el reporte", Toast.LENGTH_LONG).show();
    }

    @OptionsItem(R.id.action_print)
    public void print() {
        // Releases the previous printer's service before creating another, so repeated print taps
        // keep only one.
        if (printer != null) {
            printer.unBindService();
        }
        // If the menu is tapped before the response arrives, items is still empty.
        printer = new BalanceReportPrinter(this, items, getReportTitle());
    }

    @OptionsItem(android.R.id.home)
    public void exit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // printer stays null when print was never chosen.
        if (printer != null) {
            printer.unBindService();
        }
    }
}
