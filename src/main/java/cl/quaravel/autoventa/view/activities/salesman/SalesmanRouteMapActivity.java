package cl.quaravel.autoventa.view.activities.salesman;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.databinding.ActivityRouteMapBinding;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.ScheduledVisits;
import cl.quaravel.autoventa.db.ScheduledVisitsRepository;
import cl.quaravel.autoventa.view.activities.ClientDetailActivity_;
import cl.quaravel.autoventa.view.activities.NewVisitFormActivity;
import cl.quaravel.autoventa.view.activities.RequestDetailsActivity_;
import cl.quaravel.autoventa.view.activities.client.PatchLocationAddressActivity_;
import cl.quaravel.autoventa.view.adapters.salesman.route.ScheduleVisitAdapterActions;
import cl.quaravel.autoventa.view.adapters.salesman.route.ScheduledVisitAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;

import standin.maps.MapView;

/**
 * The day's route on a map: a point per visit whose address has a location, and the visits in route order in a
 * list below it; tapping a point brings its visit into the list's view.
 */
@EActivity
public class SalesmanRouteMapActivity extends AppCompatActivity implements ScheduleVisitAdapterActions {

    ActivityRouteMapBinding binding;
    MapView map;
    final List<ScheduledVisits> visits = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRouteMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        map = new MapView(this);
        binding.getRoot().addView(map, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        map.setOnMarkerClickListener(marker -> binding.visitsRv.scrollToPosition(visits.indexOf(marker.tag)));

        binding.visitsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.visitsRv.setAdapter(new ScheduledVisitAdapter(visits, this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        visits.clear();
        map.clear();
        for (ScheduledVisits visit : ScheduledVisitsRepository.getVisits(this, "", true)) {
            DispatchAddress address = visit.getDispatchAddress();
            if (address == null) continue;
            visits.add(visit);
            if (address.getLatitude() != null && address.getLongitude() != null) {
                map.addMarker(address.getLatitude(), address.getLongitude(), address.getClient().getName(), visit);
            }
        }
        binding.visitsRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }

    @Override
    public void onNewRequest(ScheduledVisits visit) {
        startActivity(new Intent(this, RequestDetailsActivity_.class).putExtra("dispatchAddressId", visit.getDispatchAddressId()));
    }

    @Override
    public void onNewVisit(ScheduledVisits visit) {
        startActivity(new Intent(this, NewVisitFormActivity.class).putExtra(NewVisitFormActivity.PARAM_DISPATCH_ADDRESS_ID, visit.getDispatchAddressId()));
    }

    @Override
    public void onClientProfile(ScheduledVisits visit) {
        startActivity(new Intent(this, ClientDetailActivity_.class).putExtra("clientAndroidId", visit.getDispatchAddress().getClient().getAndroid_id()));
    }

    @Override
    public void onAddLocationToAddress(ScheduledVisits visit) {
        startActivity(new Intent(this, PatchLocationAddressActivity_.class).putExtra("addressId", visit.getDispatchAddressId()));
    }
}
