/*
 * Lists sent requests that are not fully billed, highest correlative first, and opens an options
 * dialog for the tapped one. initViews builds the adapter once over the requests list. onResume
 * refills that same list in place each time the screen returns, so changes made on other screens
 * show up.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.RequestDao;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.adapters.RequestsListAdapter;
import cl.quaravel.autoventa.view.fragments.RequestOptionsDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

/**
 * Pedidos enviados que aún no están facturados en su totalidad.
 */
@EActivity(R.layout.requests_list)
public class UnvoicedRequestsActivity extends AppCompatActivity {

    @ViewById(R.id.requests_list_view)
    ListView requestsLV;

    @ViewById(R.id.request_list_amount_title)
    TextView requestListAmountTitleTV;

    @Bean
    AVDao dao;

    /**
     * Shared with the adapter: onResume mutates this instance and never replaces it, which is why
     * notifyDataSetChanged is enough.
     */
    ArrayList<Request> requests = new ArrayList<>();
    RequestsListAdapter adapter;

    @AfterViews
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Pedidos sin facturar");

        // Without a valid session the screen quits before the adapter is built, which leaves
        // adapter null.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        // The preference only changes the column title: true shows the total label, false (the
        // default) the net total label.
        boolean grossTotal = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("request_gross_total", false);
        requestListAmountTitleTV.setText(grossTotal ? R.string.label_total : R.string.label_net_total);

        adapter = new RequestsListAdapter(this, requests);
        requestsLV.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the query when initViews returned early without building an adapter.
        if (adapter == null) return;
        requests.clear();
        // Only rows with an id are read, ordered by correlative descending; billing is filtered in
        // memory, e.g. correlatives 12, 11, 10 with 11 billed give 12 then 10.
        for (Request request : dao.getSession().getRequestDao().queryBuilder()
                .where(RequestDao.Properties.Id.isNotNull())
                .orderDesc(RequestDao.Properties.Correlative).list()) {
            if (!request.isBilled()) requests.add(request);
        }
        adapter.notifyDataSetChanged();
    }

    @ItemClick(R.id.requests_list_view)
    public void onRequestSelected(Request request) {
        new RequestOptionsDialog(this, request).getDialogForRequest().show();
    }

    @OptionsItem(android.R.id.home)
    public void back() {
        finish();
    }
}
