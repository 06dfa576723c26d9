/*
 * Walks a route salesman's day through the app under Robolectric, starting each test from a login
 * made while a simulated GPS fix stands at a given place. The tests check the route list's search
 * filter, manual and by-distance ordering, hiding of done visits, a visit sent from a route card,
 * and the route map with its markers and cards. Order is always compared as dispatch address ids:
 * shown() reads what the route adapter currently lists, while saved() reads what the database
 * keeps. routeHome must run before route(), since the route fragment is looked up in the home that
 * login opened. The last test checks that a user without a route gets the home with its orders
 * list instead.
 */
package cl.quaravel.autoventa.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.ScheduledVisits;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.activities.ClientDetailActivity_;
import cl.quaravel.autoventa.view.activities.NewVisitFormActivity;
import cl.quaravel.autoventa.view.activities.salesman.SalesmanRouteMapActivity_;
import cl.quaravel.autoventa.view.fragments.SalesmanRouteFragment;

import com.google.gson.JsonObject;
import com.woxthebox.draglistview.DragListView;

import standin.maps.MapView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RouteJobsTest extends JobTest {

    /**
     * The application whose location service and permissions the tests drive through Robolectric
     * shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's GPS has a fix at the given place. */
    private void standAt(double latitude, double longitude) {
        // simulateLocation hands this fix to the registered location listeners and keeps it as the
        // provider's last known location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(here);
        // Runs the main-looper work that the new fix triggers, so callers see its effects at once.
        idle();
    }

    /** Logs the route salesman in, standing at the given place. */
    private AppCompatActivity routeHome(double latitude, double longitude) {
        // Granted before login, so the home can read the fix that is set next when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        standAt(latitude, longitude);
        return (AppCompatActivity) login("ruta@autoventa.test", "ruta123");
    }

    /**
     * The route is the fragment the home placed in its content frame; the cast fails if the home
     * shows anything else there.
     */
    private static SalesmanRouteFragment route(AppCompatActivity home) {
        return (SalesmanRouteFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * The visible visits in the adapter's order, so it reflects the search filter and the
     * done-visits toggle.
     */
    private static List<Long> shown(SalesmanRouteFragment route) {
        return route.adapter.getVisits().stream().map(ScheduledVisits::getDispatchAddressId).collect(Collectors.toList());
    }

    /**
     * The persisted order: every stored visit, sorted by ascending order position.
     */
    private static List<Long> saved() {
        return db().getScheduledVisitsDao().queryBuilder().list().stream().sorted((a, b) -> a.getOrderPosition() - b.getOrderPosition())
                .map(ScheduledVisits::getDispatchAddressId).collect(Collectors.toList());
    }

    @Test
    public void dayRoute() {
        // standing at the Ñuñoa branch (address 4)
        AppCompatActivity home = routeHome(-33.4541, -70.6001);
        // Here the visits are listed as addresses 1, 2, 4.
        SalesmanRouteFragment route = route(home);
        assertEquals(List.of(1L, 2L, 4L), shown(route));

        SearchView search = (SearchView) shadowOf(home).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // Typing "esquina" without submitting already narrows the list to address 2 alone.
        search.setQuery("esquina", false);
        assertEquals(List.of(2L), shown(route));
        // The query is cleared so the drag below acts on all three visits.
        search.setQuery("", false);

        // dragging the first visit to the end, then done
        shadowOf(home).clickMenuItem(R.id.action_order);
        // This runs after action_order; moving position 0 to 2 turns 1, 2, 4 into 2, 4, 1, and
        // button_done stores that order.
        route.adapter.changeItemPosition(0, 2);
        home.findViewById(R.id.button_done).performClick();
        assertEquals(List.of(2L, 4L, 1L), saved());

        // Ordering by distance from the fix at address 4 puts 4 first, then 1, then 2, both on
        // screen and in storage.
        shadowOf(home).clickMenuItem(R.id.action_order_by_distance);
        assertEquals(List.of(4L, 1L, 2L), shown(route));
        assertEquals(List.of(4L, 1L, 2L), saved());

        // Visit 102 is marked done directly in the database; after the distance ordering it sits
        // last, at address 2.
        ScheduledVisits done = db().getScheduledVisitsDao().load(102L);
        done.setDone(true);
        done.update();
        // The first toggle hides done visits (4, 1, 2 becomes 4, 1) and stores show_done_visits as
        // false; the second toggle shows the done visit again.
        shadowOf(home).clickMenuItem(R.id.toggle_done_visits_menu);
        assertEquals(List.of(4L, 1L), shown(route));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("show_done_visits", true));
        shadowOf(home).clickMenuItem(R.id.toggle_done_visits_menu);
        assertEquals(List.of(4L, 1L, 2L), shown(route));
        // the done visit's card offers no Pedido/Visita
        assertEquals(List.of(true, false, false), List.of(card(route, 0).findViewById(R.id.new_visit).isShown(),
                card(route, 2).findViewById(R.id.new_request).isShown(), card(route, 2).findViewById(R.id.new_visit).isShown()));
    }

    /**
     * Scrolls and idles so the RecyclerView lays out the row; findViewHolderForAdapterPosition
     * returns null for a row that has not been laid out.
     */
    private static View card(SalesmanRouteFragment route, int position) {
        RecyclerView list = ((DragListView) route.getView().findViewById(R.id.list)).getRecyclerView();
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void visitFromTheRoute() {
        // The fix is set at the place that the form's latitude check later reads back.
        AppCompatActivity home = routeHome(-33.4172, -70.6425);
        SalesmanRouteFragment route = route(home);
        LocationManager gps = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // Counts location listeners before the form opens, so the wait below sees the form's own
        // request for updates; the fix sent afterwards reaches that listener.
        int asking = shadowOf(gps).getLocationUpdateListeners().size();
        // Position 2 is the third visit on the route, the one whose scheduled visit is 103.
        card(route, 2).findViewById(R.id.new_visit).performClick();
        NewVisitFormActivity form = startNext(home);
        waitFor(() -> shadowOf(gps).getLocationUpdateListeners().size() > asking);
        standAt(-33.4172, -70.6425);
        assertEquals("Supermercado El Sol", ((TextView) form.findViewById(R.id.client_name)).getText().toString());
        ((EditText) form.findViewById(R.id.comments)).setText("Encuesta al encargado");

        // Sending without a category puts an error on the spinner's selected view, and no visit
        // reaches the API.
        shadowOf(form).clickMenuItem(R.id.action_send);
        Spinner category = form.findViewById(R.id.visit_category);
        assertEquals("Seleccione una categoría", ((TextView) category.getSelectedView()).getError().toString());
        assertEquals(0, api.rows("visits").count());

        // only a category that asks for a survey offers it; its link is the chosen address's own
        View survey = form.findViewById(R.id.survey_button);
        // Category 1 keeps the survey button hidden, while category 3 shows it.
        category.setSelection(1);
        idle();
        assertFalse(survey.isShown());
        category.setSelection(3);
        idle();
        assertTrue(survey.isShown());
        // The link carries category, client and the selected dispatch address: index 0 gives
        // address 3, and the form starts on address 4.
        assertEquals(api.baseUrl() + "webapp/survey?category=3&client=3&address=4", surveyLink(form));
        ((Spinner) form.findViewById(R.id.client_dispatch_address)).setSelection(0);
        idle();
        assertEquals(api.baseUrl() + "webapp/survey?category=3&client=3&address=3", surveyLink(form));
        ((Spinner) form.findViewById(R.id.client_dispatch_address)).setSelection(1);
        // Address 4 is selected again before sending.
        idle();

        // Sending with category 3 closes the form; the posted visit carries scheduled visit 103,
        // the comment and the fix's latitude, and visit 103 is then stored as done.
        shadowOf(form).clickMenuItem(R.id.action_send);
        waitFor(form::isFinishing);
        JsonObject visit = api.rows("visits").findFirst().get();
        assertEquals(3, visit.get("category_id").getAsLong());
        assertEquals(103, visit.get("scheduled_visit_id").getAsLong());
        assertEquals("Encuesta al encargado", visit.get("comments").getAsString());
        assertEquals(-33.4172, visit.get("origination_lat").getAsDouble(), 1e-6);
        assertTrue(db().getScheduledVisitsDao().load(103L).getDone());

        // the done visit's card on the route map offers no Pedido/Visita; the first visit's does
        shadowOf(home).clickMenuItem(R.id.action_route_on_map);
        // The cards of the route map opened from the home.
        RecyclerView cards = startNext(home).findViewById(R.id.visits_rv);
        idle();
        // Position 0 is read before scrolling, because after the scroll its row may no longer be
        // laid out.
        boolean firstOffers = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.new_request).isShown();
        cards.scrollToPosition(2);
        idle();
        assertEquals(List.of(true, false), List.of(firstOffers, cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.new_request).isShown()));
    }

    /** Taps "Encuesta" and gives the link that it opens. */
    private static String surveyLink(NewVisitFormActivity form) {
        // Earlier starts are cleared, so the intent read next is the one this tap starts.
        shadowOf(form).clearNextStartedActivities();
        form.findViewById(R.id.survey_button).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        return open.getDataString();
    }

    @Test
    public void routeOnMap() {
        AppCompatActivity home = routeHome(-33.4172, -70.6425);
        shadowOf(home).clickMenuItem(R.id.action_route_on_map);
        SalesmanRouteMapActivity_ map = startNext(home);
        // The map is the first child of the cards list's parent.
        MapView positions = (MapView) ((android.view.ViewGroup) map.findViewById(R.id.visits_rv).getParent()).getChildAt(0);
        assertEquals(List.of("Almacén Don Pepe", "Minimarket La Esquina", "Supermercado El Sol"),
                positions.getMarkers().stream().map(m -> m.title).collect(Collectors.toList()));
        // The third marker's latitude, -33.454, is checked to within 1e-6.
        assertEquals(-33.454, positions.getMarkers().get(2).latitude, 1e-6);

        RecyclerView visits = map.findViewById(R.id.visits_rv);
        assertEquals(3, visits.getAdapter().getItemCount());
        // Tapping the first card's client name starts the client detail screen.
        visits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.client_name).performClick();
        assertEquals(ClientDetailActivity_.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeWithoutRoute() {
        // A user without a route gets the home with its orders list, holding a single order with
        // correlative 1003.
        Activity home = login("van@autoventa.test", "van123");
        ListView requests = home.findViewById(R.id.requests_list_view);
        assertEquals(1, requests.getAdapter().getCount());
        assertEquals(1003, (long) ((Request) requests.getAdapter().getItem(0)).getCorrelative());
    }
}
