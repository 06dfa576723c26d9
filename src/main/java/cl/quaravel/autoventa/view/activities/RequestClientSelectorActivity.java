/*
 * Shows the clients that match a search so the user can pick one for a request, then opens
 * RequestDetailsActivity_ with the chosen client. An optional "requestAndroidId" extra loads an
 * existing request, and its id is passed on together with the client. Without that extra, the
 * details screen receives only the client. Each search rebuilds the shared clients list in place
 * and notifies the adapter.
 */
package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.widget.ListView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.adapters.ClientListAdapter;

import java.util.ArrayList;
import java.util.ListIterator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.greendao.query.QueryBuilder;

@EActivity(R.layout.activity_request_client_selector)
public class RequestClientSelectorActivity extends SearchActivity {

    ArrayList<Client> clients = new ArrayList<>();
    private ClientListAdapter adapter;

    @ViewById(R.id.request_client_selector_clients_list_view)
    ListView clientsLV;

    private Request request = null;


    @AfterViews
    protected void initViews(){
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Seleccione el cliente");

        adapter = new ClientListAdapter(this, clients);
        clientsLV.setAdapter(adapter);



        // An empty query lists every visible client on first display; it must follow the adapter
        // setup because the search notifies the adapter.
        onSearchRequested("");

        Intent intent = getIntent();
        long requestAndroidId = 0;

        // A missing extra leaves 0, which means no existing request, so request stays null.
        requestAndroidId = intent.getLongExtra("requestAndroidId", requestAndroidId);

        if (0 != requestAndroidId){
            request = DBWrapper.getDaoSession(this).getRequestDao().load(requestAndroidId);
        }

    }

    @ItemClick(R.id.request_client_selector_clients_list_view)
    void onClientSelected(Client client){
        Intent intent = new Intent(getBaseContext(), RequestDetailsActivity_.class);
        intent.putExtra("clientAndroidId", client.getAndroid_id());
        if (null != request){
            intent.putExtra("requestAndroidId", request.getAndroid_id());
        }
        startActivity(intent);
    }



    @OptionsItem(android.R.id.home)
    public void exit(){
        finish();
    }








    @Override
    protected int getMenuResource(){
        return R.menu.menu_search;
    }

    @Override
    protected void onSearchRequested(String searchQuery) {

        // Clearing first makes each search replace the earlier results instead of appending to
        // them.
        clients.clear();

        DaoSession ds = DBWrapper.getDaoSession(this);

        QueryBuilder<Client> builder = ds.getClientDao().queryBuilder();

        // For example, "ab" becomes "%ab%" and matches clients whose name, legal name, RUT or code
        // contains "ab". Clients with Visible false are left out, while a null Visible counts as
        // visible.
        builder.where(builder.or(
                ClientDao.Properties.Name.like("%" + searchQuery + "%"),
                ClientDao.Properties.Legal_name.like("%" + searchQuery + "%"),
                ClientDao.Properties.Rut.like("%" + searchQuery + "%"),
                ClientDao.Properties.Code.like("%" + searchQuery + "%")
                ),
                builder.or(
                        ClientDao.Properties.Visible.eq(true),
                        ClientDao.Properties.Visible.isNull()
                        )
                );

        // Results are sorted by client name, A to Z.
        builder.orderAsc(ClientDao.Properties.Name);

        ListIterator<Client> li = builder.listIterator();

        while (li.hasNext()){
            clients.add(li.next());
        }
        adapter.notifyDataSetChanged();
    }
}
