/*
 * Stores the device's current position as the coordinates of one dispatch address. initViews runs
 * once the views are bound, checks the session and loads the address named by the "addressId"
 * extra. Tapping the button asks GeolocatableActivity for a location. onLocationReceived writes
 * latitude and longitude into the loaded entity and starts DispatchAddressWSPatch. The bus then
 * delivers either a DispatchAddress, which saves the entity locally and closes the screen, or an
 * Exception, which reloads the entity to drop the new coordinates. The bus subscription lasts only
 * from onResume to onPause.
 */
package cl.quaravel.autoventa.view.activities.client;

import android.location.Location;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.view.activities.GeolocatableActivity;
import cl.quaravel.autoventa.ws.dispatch_address.DispatchAddressWSPatch;

import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Sets a dispatch address's location to where the user stands (extra "addressId") and sends it to the server.
 */
@EActivity(R.layout.activity_patch_location_address)
public class PatchLocationAddressActivity extends GeolocatableActivity {

    @ViewById(R.id.address_address)
    TextView addressTV;

    @ViewById(R.id.progress)
    ProgressBar progress;

    DaoSession ds;
    DispatchAddress address;

    @AfterViews
    void initViews() {
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        ds = DBWrapper.getDaoSession(this);
        address = ds.getDispatchAddressDao().load(getIntent().getLongExtra("addressId", 0L));
        // Shows two lines: the owning client's name, then the formatted address.
        addressTV.setText(String.format("%s\n%s", address.getClient().getName(), address.getDisplayAddress()));
        // The progress bar stays hidden until a location arrives and the upload starts.
        progress.setVisibility(View.GONE);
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

    @Click(R.id.fab)
    void locate() {
        requestLocation();
    }

    @Override
    public void onLocationReceived(Location location) {
        address.setLatitude(location.getLatitude());
        address.setLongitude(location.getLongitude());
        progress.setVisibility(View.VISIBLE);
        new DispatchAddressWSPatch(this, address).execute();
    }

    @Subscribe
    public void onAddressPatched(DispatchAddress patched) {
        // Saves the field entity, which holds the new coordinates, not the patched object received
        // in the event.
        ds.getDispatchAddressDao().update(address);
        Toast.makeText(this, "Ubicación guardada", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Subscribe
    public void onPatchFailed(Exception e) {
        progress.setVisibility(View.GONE);
        address.refresh();
        Toast.makeText(this, "No fue posible guardar la ubicación", Toast.LENGTH_LONG).show();
    }
}
