/*
 * Lists the clients held by the ClientsModelView of the host activity, so any other fragment of
 * that activity that gets the same view model shares the data. Each emitted list replaces the
 * shown contents, and the adapter redraws. Tapping a row opens ClientDetailActivity_ for that
 * client.
 */
package cl.quaravel.autoventa.view.fragments;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.view.activities.ClientDetailActivity_;
import cl.quaravel.autoventa.view.adapters.ClientListAdapter;
import cl.quaravel.autoventa.view.viewmodels.ClientsModelView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * The clients of the host's ClientsModelView (its search query applied), as a list; a tap opens the client.
 */
@EFragment(R.layout.fragment_clients_list)
public class ClientsListFragment extends Fragment {

    @ViewById(R.id.clients_list_view)
    ListView clientsLV;

    /**
     * The adapter keeps this same list object, so updates clear and refill it in place instead of
     * replacing it.
     */
    private final ArrayList<Client> clients = new ArrayList<>();

    @AfterViews
    void initViews() {
        ClientListAdapter adapter = new ClientListAdapter(getActivity(), clients);
        clientsLV.setAdapter(adapter);
        // Bound to the view's lifecycle, so the observer stops when the view is destroyed, and a
        // recreated view does not leave an older observer writing to the list.
        ViewModelProviders.of(getActivity()).get(ClientsModelView.class).getClients().observe(getViewLifecycleOwner(), list -> {
            clients.clear();
            clients.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @ItemClick(R.id.clients_list_view)
    void onClientSelected(Client client) {
        // Passes the client's android id, not its database id, under the key clientAndroidId.
        startActivity(new Intent(getActivity(), ClientDetailActivity_.class).putExtra("clientAndroidId", client.getAndroid_id()));
    }
}
