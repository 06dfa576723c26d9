/*
 * Shows the clients of the host activity's ClientsModelView on a map that is built in code and
 * added to the fragment's root view. On each emitted list, the map is cleared. For each client,
 * its dispatch addresses that have both latitude and longitude are queried from the database, and
 * each one becomes a marker titled with the client's name and tagged with the client. Tapping a
 * marker reads that tag back and opens the client's detail screen.
 */
package cl.quaravel.autoventa.view.fragments;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DispatchAddressDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.view.activities.ClientDetailActivity_;
import cl.quaravel.autoventa.view.viewmodels.ClientsModelView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

import standin.maps.MapView;

/**
 * The clients of the host's ClientsModelView on a map: a point per located dispatch address; a tap opens the client.
 */
@EFragment(R.layout.fragment_clients_map)
public class ClientsMapFragment extends Fragment {

    @AfterViews
    void initViews() {
        MapView map = new MapView(getActivity());
        ((ViewGroup) getView()).addView(map);
        // The cast holds because every marker added below carries its Client as the tag.
        map.setOnMarkerClickListener(marker -> startActivity(new Intent(getActivity(), ClientDetailActivity_.class)
                .putExtra("clientAndroidId", ((Client) marker.tag).getAndroid_id())));

        ViewModelProviders.of(getActivity()).get(ClientsModelView.class).getClients().observe(getViewLifecycleOwner(), clients -> {
            // Clearing first keeps markers from the previous list off the map. A client with two
            // located addresses gets two markers, and a client with none gets no marker.
            map.clear();
            for (Client client : clients) {
                // One database query per client, run inside the observer each time the list
                // changes; both null checks are needed because a marker takes both coordinates.
                for (DispatchAddress address : DBWrapper.getDaoSession(getActivity()).getDispatchAddressDao().queryBuilder()
                        .where(DispatchAddressDao.Properties.Client_id.eq(client.getId()),
                                DispatchAddressDao.Properties.Latitude.isNotNull(), DispatchAddressDao.Properties.Longitude.isNotNull()).list()) {
                    map.addMarker(address.getLatitude(), address.getLongitude(), client.getName(), client);
                }
            }
        });
    }
}
