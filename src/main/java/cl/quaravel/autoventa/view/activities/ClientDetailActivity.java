package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.databinding.ActivityClientDetailBinding;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DispatchAddressDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.view.activities.client.ClientDiscountsActivity;
import cl.quaravel.autoventa.view.activities.client.ClientEditActivity;
import cl.quaravel.autoventa.view.fragments.ClientDebtsFragment;
import cl.quaravel.autoventa.view.fragments.ClientInfoFragment;
import cl.quaravel.autoventa.view.fragments.ClientReplacementsFragment;
import cl.quaravel.autoventa.view.fragments.ClientRequestsFragment;
import cl.quaravel.autoventa.view.viewmodels.ClientViewModel;
import cl.quaravel.autoventa.ws.ClientDispatchAddressesWSReader;
import cl.quaravel.autoventa.ws.ClientReplacementsWSReader;
import cl.quaravel.autoventa.ws.ClientRequestsWSReader;
import cl.quaravel.autoventa.ws.DebtWSReader;

import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.EActivity;

/**
 * A client's profile on tabs (info and addresses, orders, debts, product replacements), refreshed from the server on
 * every resume. Extra "clientAndroidId".
 */
@EActivity
public class ClientDetailActivity extends AppCompatActivity {

    private static final String[] TABS = {"Información", "Pedidos", "Deudas", "Recambios"};

    ActivityClientDetailBinding binding;
    DaoSession ds;
    Client client;
    ClientViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ds = DBWrapper.getDaoSession(this);
        client = ds.getClientDao().load(getIntent().getLongExtra("clientAndroidId", 0L));
        setTitle(client.getName());

        model = ViewModelProviders.of(this).get(ClientViewModel.class);
        model.updateShowDebts(false);
        updateAddresses();

        long clientId = client.getAndroid_id();
        binding.container.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return ClientInfoFragment.getInstance();
                    case 1:
                        return ClientRequestsFragment.getInstance(clientId);
                    case 2:
                        return ClientDebtsFragment.getInstance(clientId);
                    default:
                        return ClientReplacementsFragment.getInstance(clientId);
                }
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        binding.container.setOffscreenPageLimit(TABS.length);
        binding.tabs.setupWithViewPager(binding.container);
    }

    private void updateAddresses() {
        model.updateDispatchAddresses(ds.getDispatchAddressDao().queryBuilder()
                .where(DispatchAddressDao.Properties.Client_id.eq(client.getId())).list());
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusFactory.getBus().register(this);
        client = ds.getClientDao().load(client.getAndroid_id()); // the readers may have cleared the session since
        model.updateClient(client);
        updateAddresses();
        new ClientDispatchAddressesWSReader(this, client).execute();
        new ClientRequestsWSReader(this, client).execute();
        new DebtWSReader(this, client).execute();
        new ClientReplacementsWSReader(this, client).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusFactory.getBus().unregister(this);
    }

    @Subscribe
    public void addressesUpdated(ClientDispatchAddressesWSReader reader) {
        updateAddresses();
    }

    @Subscribe
    public void debtsUpdated(DebtWSReader reader) {
        model.updateDebts(client.getDebts());
        model.updateShowDebts(true);
    }

    @Subscribe
    public void replacementsUpdated(ClientReplacementsWSReader reader) {
        if (reader.getReceivedReplacements() != null) {
            model.updateReplacements(reader.getReceivedReplacements());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.client_detail, menu);
        menu.findItem(R.id.action_edit_contact).setVisible(SessionHelper.getSessionUser().getCan_update_client_contact_info());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new_address) {
            startActivity(DispatchAddressFormActivity.Companion.getIntent(this, client.getAndroid_id()));
        } else if (item.getItemId() == R.id.action_price_list) {
            startActivity(new Intent(this, ClientPriceListActivity.class).putExtra(ClientPriceListActivity.PARAM_CLIENT_ID, client.getAndroid_id()));
        } else if (item.getItemId() == R.id.action_edit_contact) {
            startActivity(new Intent(this, ClientEditActivity.class).putExtra("clientAndroidId", client.getAndroid_id()));
        } else if (item.getItemId() == R.id.action_discounts) {
            startActivity(new Intent(this, ClientDiscountsActivity.class).putExtra("clientAndroidId", client.getAndroid_id()));
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
