/*
 * Lets the user pick a client from a searchable list and opens POSActivity_ for that client.
 * initViews binds the adapter to the shared clients list and runs an empty search, so the list
 * starts with every visible client. Each later search calls onSearchRequested, which rebuilds the
 * same list in place. Selecting a client passes its android id as the "clientId" extra.
 */
package cl.quaravel.autoventa.view.activities.pos;

import android.content.Intent;
import android.widget.ListView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.view.activities.SearchActivity;
import cl.quaravel.autoventa.view.adapters.ClientListAdapter;

import java.util.ArrayList;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Lists the visible clients that match a search, by name, legal name, RUT or code, and opens the
 * point of sale for the one chosen.
 */
public class POSClientSelectorActivity extends SearchActivity {

    ArrayList<Client> clients = new ArrayList<>();

    ClientListAdapter adapter;

    ListView clientsLV;

    public void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Seleccione el cliente");

        adapter = new ClientListAdapter(this, clients);
        clientsLV.setAdapter(adapter);

        onSearchRequested("");
    }

    void onClientSelected(Client client) {
        Intent intent = new Intent(this, POSActivity_.class);
        intent.putExtra("clientId", client.getAndroid_id());
        startActivity(intent);
    }

    public void exit() {
        finish();
    }

    @Override
    protected int getMenuResource() {
        return R.menu.menu_search;
    }

    @Override
    protected void onSearchRequested(String query) {
        // The query is wrapped in % so it matches anywhere in a field. An empty query becomes
        // "%%", which matches any non-null value.
        String like = "%" + query + "%";
        QueryBuilder<Client> builder = DBWrapper.getDaoSession(this).getClientDao().queryBuilder();
        // A row must match at least one of the four text fields and be visible, where a null
        // Visible also counts as visible.
        builder.where(builder.or(ClientDao.Properties.Name.like(like), ClientDao.Properties.Legal_name.like(like),
                        ClientDao.Properties.Rut.like(like), ClientDao.Properties.Code.like(like)),
                builder.or(ClientDao.Properties.Visible.eq(true), ClientDao.Properties.Visible.isNull()));
        builder.orderAsc(ClientDao.Properties.Name);

        clients.clear();
        clients.addAll(builder.list());
        adapter.notifyDataSetChanged();
    }
}
