/*
 * Shows one client's requests in a list, highest correlative first, and refreshes that list when
 * the fragment resumes and when the bus posts a ClientRequestsWSReader event. The client id
 * travels in the arguments bundle. initViews reads that id, loads the client, binds the adapter to
 * the shared requests list and fills it the first time. updateRequests needs client and adapter to
 * be set, so initViews must run before onResume or any bus event. Bus registration lasts only from
 * onResume to onPause, so events are not delivered while the fragment is paused.
 */
package cl.quaravel.autoventa.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.activities.RequestDetailsActivity_;
import cl.quaravel.autoventa.view.adapters.RequestsListAdapter;
import cl.quaravel.autoventa.ws.ClientRequestsWSReader;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.ListIterator;

public class ClientRequestsFragment extends Fragment {

    public ListView requestsLV;

    public TextView requestListAmountTitleTV;

    /**
     * Backing list handed to the adapter. It is refilled in place and never replaced, so the
     * adapter keeps seeing the same instance.
     */
    private ArrayList<Request> requests = new ArrayList<>(); private Client client;
    private RequestsListAdapter adapter;

    DaoSession ds;
    AVDao dao;

    /**
     * Returns the subclass so that its view binding and dao injection run. The id is stored under
     * "clientId", the key that initViews reads back.
     */
    public static ClientRequestsFragment_ getInstance(long clientId){
        Bundle bundle = new Bundle();
        bundle.putLong("clientId",clientId);
        ClientRequestsFragment_ clientRequestsFragment = new ClientRequestsFragment_();
        clientRequestsFragment.setArguments(bundle);

        return clientRequestsFragment;
    }

    public void initViews() {

        ds = dao.getSession();

        // Picks the heading: when "request_gross_total" is true the total label is shown, and when
        // it is unset or false the net total label is shown.
        boolean requestGrossTotal = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("request_gross_total",false);

        requestListAmountTitleTV.setText(requestGrossTotal?getActivity().getResources().getString(R.string.label_total):getActivity().getResources().getString(R.string.label_net_total));



        long clientId = getArguments().getLong("clientId");
        client = ds.getClientDao().load(clientId);

        this.adapter = new RequestsListAdapter(getContext(), requests);
        requestsLV.setAdapter(adapter);

        updateRequests();
    }

    void startNewRequest() {
        Intent switchToNewRequest = new Intent(getActivity(), RequestDetailsActivity_.class);
        switchToNewRequest.putExtra("clientAndroidId", client.getAndroid_id());
        startActivity(switchToNewRequest);
    }

    private void updateRequests() {

        // Clearing first means a refresh with no matching rows leaves an empty list rather than
        // stale rows.
        requests.clear();
        ListIterator<Request> it = DBWrapper.getDaoSession(getActivity()).getRequestDao().queryBuilder()
                .where(RequestDao.Properties.Client_android_id.eq(client.getAndroid_id()))
                .orderDesc(RequestDao.Properties.Correlative).listIterator();

        while(it.hasNext()) {
            requests.add(it.next());
        }

        // Without this call the ListView keeps drawing the old rows after the refill.
        adapter.notifyDataSetChanged();
    }



    public void onRequestSelected(Request request) {
        new RequestOptionsDialog(getActivity(), request).getDialogForRequest().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        BusFactory.getBus().register(this);
        updateRequests();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusFactory.getBus().unregister(this);
    }

    @Subscribe
    public void newRequests(ClientRequestsWSReader wsReader) {
        updateRequests();
    }
}
