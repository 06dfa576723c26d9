/*
 * Lists the latest client returns stored on the device. The add button asks for the client and creates a return
 * for its main address; a return (new or picked from the list) opens in ClientReturnEditActivity_.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.databinding.LiClientReturnBinding;
import cl.quaravel.autoventa.db.ClientRepository;
import cl.quaravel.autoventa.db.ClientReturnDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.ClientReturn;
import cl.quaravel.autoventa.db.dao.DispatchAddress;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_client_returns)
public class ClientReturnsActivity extends AppCompatActivity {

    public static final int SELECT_CLIENT = 4102;

    @ViewById(R.id.list)
    ListView list;

    @Bean
    AVDao dao;
    DaoSession ds;

    ArrayList<ClientReturn> clientReturns = new ArrayList<>();
    ArrayAdapter<ClientReturn> adapter;

    @AfterViews
    protected void initViews() {
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        ds = dao.getSession();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Devoluciones");
        adapter = new ArrayAdapter<ClientReturn>(this, R.layout.li_client_return, clientReturns) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LiClientReturnBinding row = convertView == null
                        ? LiClientReturnBinding.inflate(getLayoutInflater(), parent, false)
                        : LiClientReturnBinding.bind(convertView);
                ClientReturn cr = getItem(position);
                DispatchAddress address = cr.getDispatchAddress();
                row.clientReturnClient.setText(address.getClient().getName());
                row.clientReturnAddress.setText(address.getDisplayAddress());
                row.clientReturnDate.setText(cr.getCreated_at());
                row.clientReturnTotal.setValue(cr.getTotalAmount());
                row.clientReturnCheck.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        cr.getId() == null ? R.drawable.ic_edit_dark_20dp : R.drawable.ic_check_green_24dp));
                row.clientReturnCorrelative.setVisibility(cr.getId() == null ? View.GONE : View.VISIBLE);
                row.clientReturnCorrelative.setText(String.format("(N° %d)", cr.getCorrelative()));
                return row.getRoot();
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        clientReturns.clear();
        clientReturns.addAll(ds.getClientReturnDao().queryBuilder()
                .orderDesc(ClientReturnDao.Properties.Android_id)
                .limit(30).list());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the next resume reads the rows the edit screen stored
        ds.clear();
    }

    @OptionsItem(android.R.id.home)
    public void exit() {
        finish();
    }

    @Click(R.id.fab)
    public void newClientReturn() {
        startActivityForResult(new Intent(this, ClientSelectorActivity_.class), SELECT_CLIENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SELECT_CLIENT || resultCode != Activity.RESULT_OK) return;
        Client client = ds.getClientDao().load(data.getLongExtra("client_id", 0L));
        DispatchAddress address = ClientRepository.findMainAddress(this, client);
        if (address == null) {
            Toast.makeText(this, "El cliente no tiene direcciones", Toast.LENGTH_LONG).show();
            return;
        }
        ClientReturn clientReturn = new ClientReturn();
        clientReturn.setDispatchAddress(address);
        clientReturn.generateFingerprint();
        ds.getClientReturnDao().insert(clientReturn);
        open(clientReturn);
    }

    @ItemClick(R.id.list)
    public void returnClicked(int position) {
        open(adapter.getItem(position));
    }

    private void open(ClientReturn clientReturn) {
        Intent intent = new Intent(this, ClientReturnEditActivity_.class);
        intent.putExtra("clientReturnAndroidId", clientReturn.getAndroid_id());
        startActivity(intent);
    }
}
