/*
 * Shows one client's discounts from the local table and redraws them when a server read finishes.
 * onCreate loads the client named by the intent extra, binds the adapter to the shared discounts
 * list, fills that list from the database at once and then starts ClientDiscountsWSReader. When
 * the reader is posted on the bus, discountsUpdated runs the same local query again. The screen is
 * registered on the bus only between onResume and onPause, so a reader event posted while it is
 * paused does not reach it.
 */
package cl.quaravel.autoventa.view.activities.client;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.databinding.ActivityClientDiscountsBinding;
import cl.quaravel.autoventa.db.ClientDiscountDao;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.ClientDiscount;
import cl.quaravel.autoventa.view.adapters.salesman.client.ClientDiscountsAdapter;
import cl.quaravel.autoventa.ws.client.ClientDiscountsWSReader;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * A client's discounts (product, validity, percentage), refreshed from the server when it opens. Extra
 * "clientAndroidId".
 */
public class ClientDiscountsActivity extends AppCompatActivity {

    private ActivityClientDiscountsBinding binding;
    private DaoSession ds;
    private Client client;
    /**
     * The adapter holds this same list instance, so updateDiscounts changes it in place; assigning
     * a new list here would leave the adapter drawing the old one.
     */
    private final ArrayList<ClientDiscount> discounts = new ArrayList<>();
    private ClientDiscountsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientDiscountsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ds = DBWrapper.getDaoSession(this);
        // If the extra is missing, the lookup falls back to key 0.
        client = ds.getClientDao().load(getIntent().getLongExtra("clientAndroidId", 0L));
        setTitle(client.getName());

        adapter = new ClientDiscountsAdapter(this, discounts);
        binding.clientDiscountsList.setAdapter(adapter);
        // Fills the list from rows already stored before the server read starts, so the screen is
        // not empty while that read runs.
        updateDiscounts();
        new ClientDiscountsWSReader(this, client).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusFactory.getBus().unregister(this);
    }

    @Subscribe
    public void discountsUpdated(ClientDiscountsWSReader reader) {
        updateDiscounts();
    }

    /**
     * Empties the list and refills it with every stored discount whose Client_id equals this
     * client's id, then tells the adapter to redraw.
     */
    private void updateDiscounts() {
        discounts.clear();
        discounts.addAll(ds.getClientDiscountDao().queryBuilder().where(ClientDiscountDao.Properties.Client_id.eq(client.getId())).list());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
