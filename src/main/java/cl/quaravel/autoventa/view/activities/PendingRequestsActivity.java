/*
 * Shows the requests that RequestRepository reports as ready for upload and keeps that list
 * current while the screen is visible. initViews runs once after the layout is bound; it checks
 * the session and builds the broadcast receiver, its filter and the adapter. onResume then
 * registers the receiver, starts UploadRequestsService and reloads the list, and onPause
 * unregisters the receiver. Each broadcast with the requests-updated action reaches onDataUpdated,
 * which reloads the list through the same path.
 */
package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.receiver.DataUpdateReceiver;
import cl.quaravel.autoventa.receiver.DataUpdatedAwareActivity;
import cl.quaravel.autoventa.service.UploadRequestsService;
import cl.quaravel.autoventa.view.adapters.RequestsListAdapter;
import cl.quaravel.autoventa.view.fragments.RequestOptionsDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.ListIterator;

@EActivity(R.layout.activity_pending_requests)
public class PendingRequestsActivity extends AppCompatActivity implements DataUpdatedAwareActivity {

    @ViewById(R.id.request_lv)
    ListView requestsLV;

    /**
     * Backing list handed to the adapter at creation; updateRequestsList refills it in place and
     * never reassigns it, so the adapter keeps working on this same instance.
     */
    ArrayList<Request> requests = new ArrayList<>();
    RequestsListAdapter adapter;

    private DataUpdateReceiver receiver;
    private IntentFilter receiverFilter;

    @AfterViews
    public void initViews(){
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Hay alguna función a la que no se pueda ingresar si la sesión no era valida. Entonces la pedimos desde aquí.
        if(!SessionHelper.hasValidSession(this)){
            SessionHelper.logoutAndQuit(this);
            return;
        }

        //inicia el broadcast receiver
        receiver = new DataUpdateReceiver(this);
        receiverFilter = new IntentFilter();
        // Only broadcasts carrying this action reach the receiver; the filter is used when
        // registering in onResume.
        receiverFilter.addAction("cl.quaravel.autoventa.requestsUpdated");

        this.adapter = new RequestsListAdapter(this, requests);
        this.requestsLV.setAdapter(adapter);
    }

    @ItemClick(R.id.request_lv)
    public void onRequestSelected(Request request){
        RequestOptionsDialog requestOptionsDialog = new RequestOptionsDialog(this, request);
        requestOptionsDialog.getDialogForRequest().show();
    }



    @Override
    protected void onResume() {
        super.onResume();

        // register the receiver for request updates
        ContextCompat.registerReceiver(this, receiver, receiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        //Iniciar servicio
        Intent serviceIntent = new Intent(this, UploadRequestsService.class);
        startService(serviceIntent);

        // Reloading on resume picks up changes made while the receiver was unregistered.
        updateRequestsList();

    }

    @Override
    protected void onPause(){
        super.onPause();
        // unregister DataUpdateReceiver to receive intents
        unregisterReceiver(this.receiver);
    }

    @OptionsItem(android.R.id.home)
    public void exit(){
        this.finish();
    }

    @Override
    public void onDataUpdated(Intent intent) {
        requestsUpdated();
    }

    public void requestsUpdated(){
        updateRequestsList();
    }

    private void updateRequestsList(){
        // Clearing first makes a reload replace the rows instead of appending; if the repository
        // returns nothing, the list stays empty and the adapter shows no rows.
        requests.clear();
        ListIterator<Request> requestsIt = RequestRepository.getReadyForUpload(this);
        while(requestsIt.hasNext()){
            requests.add(requestsIt.next());
        }
        adapter.notifyDataSetChanged();
    }

}
