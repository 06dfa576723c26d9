package cl.quaravel.autoventa.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.ScheduledVisits;
import cl.quaravel.autoventa.view.fragments.SalesmanRouteFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RouteJobsTest extends JobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs the route salesman in, standing at the given place. */
    private AppCompatActivity routeHome(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(here);
        return (AppCompatActivity) login("ruta@autoventa.test", "ruta123");
    }

    private static SalesmanRouteFragment route(AppCompatActivity home) {
        return (SalesmanRouteFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static List<Long> shown(SalesmanRouteFragment route) {
        return route.adapter.getVisits().stream().map(ScheduledVisits::getDispatchAddressId).collect(Collectors.toList());
    }

    private static List<Long> saved() {
        return db().getScheduledVisitsDao().queryBuilder().list().stream().sorted((a, b) -> a.getOrderPosition() - b.getOrderPosition())
                .map(ScheduledVisits::getDispatchAddressId).collect(Collectors.toList());
    }

    @Test
    public void dayRoute() {
        // standing at the Ñuñoa branch (address 4)
        AppCompatActivity home = routeHome(-33.4541, -70.6001);
        SalesmanRouteFragment route = route(home);
        assertEquals(List.of(1L, 2L, 4L), shown(route));

        SearchView search = (SearchView) shadowOf(home).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("esquina", false);
        assertEquals(List.of(2L), shown(route));
        search.setQuery("", false);

        // dragging the first visit to the end, then done
        shadowOf(home).clickMenuItem(R.id.action_order);
        route.adapter.changeItemPosition(0, 2);
        home.findViewById(R.id.button_done).performClick();
        assertEquals(List.of(2L, 4L, 1L), saved());

        shadowOf(home).clickMenuItem(R.id.action_order_by_distance);
        assertEquals(List.of(4L, 1L, 2L), shown(route));
        assertEquals(List.of(4L, 1L, 2L), saved());

        ScheduledVisits done = db().getScheduledVisitsDao().load(102L);
        done.setDone(true);
        done.update();
        shadowOf(home).clickMenuItem(R.id.toggle_done_visits_menu);
        assertEquals(List.of(4L, 1L), shown(route));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("show_done_visits", true));
        shadowOf(home).clickMenuItem(R.id.toggle_done_visits_menu);
        assertEquals(List.of(4L, 1L, 2L), shown(route));
    }
}
