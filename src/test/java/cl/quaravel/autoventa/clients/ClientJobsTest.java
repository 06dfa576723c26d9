/*
 * Robolectric tests of the client screens reached from the home's drawer. They cover the client
 * list with its search and map view, the client profile with its orders, debts, replacements and
 * price list, adding and locating a dispatch address, creating a client, editing contact data, and
 * listing discounts. Each test logs in as either the route salesman account or the van seller
 * account and opens the list through clients(). It moves between screens with startNext and checks
 * the results in views, in the test server's rows via api.rows, or in the local database via db().
 * The route account sees no add button and cannot edit contacts; the van account does both.
 */
package cl.quaravel.autoventa.clients;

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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;

import cl.quaravel.autoventa.AVVault;
import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.activities.ClientCreateActivity;
import cl.quaravel.autoventa.view.activities.ClientDetailActivity_;
import cl.quaravel.autoventa.view.activities.ClientPriceListActivity;
import cl.quaravel.autoventa.view.activities.ClientsActivity_;
import cl.quaravel.autoventa.view.activities.DispatchAddressFormActivity_;
import cl.quaravel.autoventa.view.activities.RequestDetailsActivity_;
import cl.quaravel.autoventa.view.activities.client.ClientEditActivity;
import cl.quaravel.autoventa.view.activities.client.PatchLocationAddressActivity_;
import cl.quaravel.autoventa.ws.APIConf;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import standin.maps.MapView;

public class ClientJobsTest extends JobTest {

    /**
     * Robolectric's application, used to grant permissions, to reach the location manager and to
     * read the stored API token.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The client list, opened from the home's drawer. */
    private ClientsActivity_ clients(String email, String password) {
        Activity home = login(email, password);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_clients, 0);
        ClientsActivity_ clients = startNext(home);
        idle();
        return clients;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Names are read from the adapter, not from child views, so rows that aren't laid out are
        // included and the adapter's current filter is reflected.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Client) list.getAdapter().getItem(i)).getName());
        return names;
    }

    /** The options menu of a screen with the window's action bar. */
    private static Menu menu(Activity screen) {
        // The screen's own onCreateOptionsMenu fills a fresh MenuBuilder, so the test sees the
        // items as the screen sets them up, including action views and visibility.
        Menu menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        return menu;
    }

    /** The profile of the listed client at that position, once its debts (read after its orders) are shown. */
    private ClientDetailActivity_ profile(ClientsActivity_ clients, int position) {
        ListView list = clients.findViewById(R.id.clients_list_view);
        list.performItemClick(list, position, 0);
        ClientDetailActivity_ profile = startNext(clients);
        // Waiting for the debts list means both the orders and the debts are loaded when callers
        // read them.
        waitFor(() -> profile.findViewById(R.id.client_debts_list_view).isShown());
        return profile;
    }

    @Test
    public void clientList() {
        ClientsActivity_ clients = clients("ruta@autoventa.test", "ruta123");
        // The route salesman account gets no add-client button.
        assertEquals(View.GONE, clients.findViewById(R.id.fab).getVisibility());
        ListView list = clients.findViewById(R.id.clients_list_view);
        assertEquals(List.of("Almacén Don Pepe", "Minimarket La Esquina", "Supermercado El Sol"), names(list));

        ((SearchView) menu(clients).findItem(R.id.action_search).getActionView()).setQuery("sol", false);
        assertEquals(List.of("Supermercado El Sol"), names(list));

        shadowOf(clients).clickMenuItem(R.id.action_change_view);
        idle();
        // The map is taken as the second child of the content fragment's root view, so any change
        // to that layout's child order breaks this lookup.
        MapView map = (MapView) ((ViewGroup) clients.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView()).getChildAt(1);
        assertEquals(2, map.getMarkers().size());
        assertEquals(-33.454, map.getMarkers().get(1).latitude, 1e-6);
    }

    @Test
    public void clientProfile() throws Exception {
        ClientsActivity_ clients = clients("ruta@autoventa.test", "ruta123");
        // A replacement is posted for address 1 before the profile opens, so the replacements list
        // can show it.
        postReplacement(1, 1, 2);
        ClientDetailActivity_ profile = profile(clients, 0);

        assertEquals("Almacén Don Pepe", ((TextView) profile.findViewById(R.id.client_info_name)).getText().toString());
        assertEquals(1, ((ListView) profile.findViewById(R.id.client_info_addresses_list_view)).getAdapter().getCount());
        ListView requests = profile.findViewById(R.id.requests_list_view);
        assertEquals(1001, (long) ((Request) requests.getItemAtPosition(0)).getCorrelative());
        assertEquals(1, ((ListView) profile.findViewById(R.id.client_debts_list_view)).getAdapter().getCount());
        // Replacements load after the other lists, so this count is waited for rather than read at
        // once.
        waitFor(() -> ((ListView) profile.findViewById(R.id.client_replacements_list_view)).getAdapter().getCount() == 1);

        profile.findViewById(R.id.client_requests_add_new_fab).performClick();
        Intent order = shadowOf(profile).getNextStartedActivity();
        assertEquals(RequestDetailsActivity_.class.getName(), order.getComponent().getClassName());
        // The two defaults differ (-1 and 0), so a missing extra on either intent fails the check
        // instead of passing by chance.
        assertEquals(profile.getIntent().getLongExtra("clientAndroidId", -1), order.getLongExtra("clientAndroidId", 0));

        assertFalse(menu(profile).findItem(R.id.action_edit_contact).isVisible()); // the route salesman may not edit contacts
        shadowOf(profile).clickMenuItem(R.id.action_price_list);
        ClientPriceListActivity prices = startNext(profile);
        ListView list = prices.findViewById(R.id.list);
        // The price list shows five entries, and the query "zzz" matches none of them.
        assertEquals(5, list.getAdapter().getCount());
        ((SearchView) menu(prices).findItem(R.id.action_search).getActionView()).setQuery("zzz", false);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void newAddressIsAddedAndLocated() throws Exception {
        // Location is granted before login so that, later, the locate screen can register for
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ClientsActivity_ clients = clients("ruta@autoventa.test", "ruta123");
        ClientDetailActivity_ profile = profile(clients, 0);
        shadowOf(profile).clickMenuItem(R.id.action_new_address);
        DispatchAddressFormActivity_ form = startNext(profile);
        ((EditText) form.findViewById(R.id.address_details)).setText("Av. Perú 55");
        ((EditText) form.findViewById(R.id.address_city)).setText("Santiago");
        shadowOf(form).clickMenuItem(R.id.action_submit);
        // Submitting without a name marks address_name with "Obligatorio".
        assertEquals("Obligatorio", ((EditText) form.findViewById(R.id.address_name)).getError().toString());
        ((EditText) form.findViewById(R.id.address_name)).setText("Bodega");
        shadowOf(form).clickMenuItem(R.id.action_submit);
        // Waits until the server holds a fifth address row, the new one, which is then found by
        // its name.
        waitFor(() -> api.rows("dispatch_addresses").count() == 5);
        JsonObject added = api.rows("dispatch_addresses").filter(a -> a.get("name").getAsString().equals("Bodega")).findFirst().get();
        assertEquals("Av. Perú 55", added.get("address").getAsString());
        assertEquals(1, added.get("client_id").getAsLong());

        // the profile again: the new address has no location yet
        ClientDetailActivity_ again = start(profile.getIntent());
        waitFor(() -> ((ListView) again.findViewById(R.id.client_info_addresses_list_view)).getAdapter().getCount() == 2);
        ListView addresses = again.findViewById(R.id.client_info_addresses_list_view);
        View row = addresses.getAdapter().getView(1, null, addresses);
        assertEquals("Bodega", ((TextView) row.findViewById(R.id.dispatch_address_name)).getText().toString());
        row.findViewById(R.id.add_location).performClick();
        PatchLocationAddressActivity_ locate = startNext(again);
        LocationManager gps = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // The listener count is taken before tapping, and the test waits for it to grow. Otherwise
        // the simulated fix could be sent before the locate screen's listener is registered and
        // never reach it.
        int asking = shadowOf(gps).getLocationUpdateListeners().size();
        locate.findViewById(R.id.fab).performClick();
        waitFor(() -> shadowOf(gps).getLocationUpdateListeners().size() > asking);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.43);
        here.setLongitude(-70.65);
        shadowOf(gps).simulateLocation(here);
        waitFor(locate::isFinishing);
        JsonObject located = api.rows("dispatch_addresses").filter(a -> a.get("name").getAsString().equals("Bodega")).findFirst().get();
        // The latitude is checked on the server and the longitude in the local database, so the
        // patch must reach both.
        assertEquals(-33.43, located.get("latitude").getAsDouble(), 1e-6);
        assertEquals(-70.65, db().getDispatchAddressDao().load(located.get("id").getAsLong()).getLongitude(), 1e-6);
    }

    @Test
    public void clientIsCreated() {
        ClientsActivity_ clients = clients("van@autoventa.test", "van123");
        // The van seller account has the add-client button.
        clients.findViewById(R.id.fab).performClick();
        ClientCreateActivity form = startNext(clients);
        ((EditText) form.findViewById(R.id.client_create_name)).setText("Botillería Los Andes");
        ((EditText) form.findViewById(R.id.client_create_rut)).setText("11.111.111-1");
        ((EditText) form.findViewById(R.id.client_dispatch_city)).setText("Santiago");
        shadowOf(form).clickMenuItem(R.id.action_save);
        // Saving without an address marks client_dispatch_address with "Obligatorio".
        assertEquals("Obligatorio", ((EditText) form.findViewById(R.id.client_dispatch_address)).getError().toString());
        ((EditText) form.findViewById(R.id.client_dispatch_address)).setText("Los Andes 12");
        shadowOf(form).clickMenuItem(R.id.action_save);
        waitFor(form::isFinishing);

        JsonObject created = api.rows("clients").filter(c -> c.get("rut").getAsString().equals("11.111.111-1")).findFirst().get();
        assertEquals("Botillería Los Andes", created.get("name").getAsString());
        // JsonElement.equals compares values, so the address's client_id must equal the id the
        // server gave the new client.
        assertTrue(api.rows("dispatch_addresses").anyMatch(a -> a.get("client_id").equals(created.get("id"))
                && a.get("address").getAsString().equals("Los Andes 12")));
        // Exactly one local client with that rut, so the save added no duplicate.
        assertEquals(1, db().getClientDao().queryBuilder().where(ClientDao.Properties.Rut.eq("11.111.111-1")).count());
        reshown(clients);
        assertTrue(names(clients.findViewById(R.id.clients_list_view)).contains("Botillería Los Andes"));
    }

    @Test
    public void contactInfoIsEdited() {
        // Makes email required for user 12; the "Obligatorio" check on the empty email below
        // depends on it.
        api.rows("users").filter(u -> u.get("id").getAsLong() == 12).forEach(u -> u.addProperty("require_email", true));
        ClientsActivity_ clients = clients("van@autoventa.test", "van123");
        for (int position : new int[]{2, 1}) { // El Sol, whose order 5003 is on the device, and La Esquina
            ClientDetailActivity_ profile = profile(clients, position);
            assertTrue(menu(profile).findItem(R.id.action_edit_contact).isVisible());
            shadowOf(profile).clickMenuItem(R.id.action_edit_contact);
            ClientEditActivity form = startNext(profile);
            assertEquals(profile.getTitle(), ((TextView) form.findViewById(R.id.client_info_name)).getText().toString());
            List<String> edited = List.of("Botillería", "Marta Soto", "compras" + position + "@example.cl", "+56 2 2345 678" + position);
            int[] fields = {R.id.client_info_activity, R.id.client_info_contact_name, R.id.client_info_email, R.id.client_info_phone};
            // Email (index 2) is left empty first, so the first save fails the required-email
            // check.
            for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(i == 2 ? "" : edited.get(i));
            shadowOf(form).clickMenuItem(R.id.action_save);
            assertEquals("Obligatorio", ((EditText) form.findViewById(R.id.client_info_email)).getError().toString());
            ((EditText) form.findViewById(R.id.client_info_email)).setText(edited.get(2));
            shadowOf(form).clickMenuItem(R.id.action_save);
            waitFor(form::isFinishing);

            // The server client's id is the list position plus one, so position 2 is client 3 and
            // position 1 is client 2.
            JsonObject saved = api.rows("clients").filter(c -> c.get("id").getAsLong() == position + 1).findFirst().get();
            assertEquals(edited, List.of(saved.get("activity").getAsString(), saved.get("contact_name").getAsString(),
                    saved.get("email").getAsString(), saved.get("phone").getAsString()));
            // After reshowing, the profile must show the same four values that the server stored.
            reshown(profile);
            List<String> shown = new ArrayList<>();
            for (int id : new int[]{R.id.client_activity, R.id.client_contact_name, R.id.client_email, R.id.client_info_phone}) {
                shown.add(((TextView) profile.findViewById(id)).getText().toString());
            }
            assertEquals(edited, shown);
        }
    }

    @Test
    public void clientDiscountsAreListed() {
        // since the sync, the server moved Minimarket La Esquina's discount to Almacén Don Pepe
        api.rows("client_discounts").filter(d -> d.get("id").getAsLong() == 1).forEach(d -> d.addProperty("client_id", 1));
        ClientsActivity_ clients = clients("ruta@autoventa.test", "ruta123");
        // After the move, the client at position 1 has no discounts, and the one at position 0
        // lists both.
        assertEquals(0, discounts(clients, 1, 0).getCount());
        ListView list = discounts(clients, 0, 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Bebida Cola 1,5 L", ((TextView) row.findViewById(R.id.discount_product_name)).getText().toString());
        // Validity dates are shown as day/month/year, and percentages with two decimals and a "%"
        // sign, as in "3.00%".
        assertEquals("Válido desde 01/01/2025 hasta 31/12/2030", ((TextView) row.findViewById(R.id.discount_due_date)).getText().toString());
        assertEquals("3.00%", ((TextView) row.findViewById(R.id.discount_percentage)).getText().toString());
        row = list.getAdapter().getView(1, null, list);
        assertEquals("Papas Fritas 150 g", ((TextView) row.findViewById(R.id.discount_product_name)).getText().toString());
        assertEquals("8.00%", ((TextView) row.findViewById(R.id.discount_percentage)).getText().toString());
    }

    /** The discounts screen of the listed client at that position, once it lists the given number of discounts. */
    private ListView discounts(ClientsActivity_ clients, int position, int count) {
        ClientDetailActivity_ profile = profile(clients, position);
        shadowOf(profile).clickMenuItem(R.id.action_discounts);
        ListView list = ((Activity) startNext(profile)).findViewById(R.id.client_discounts_list);
        // Waits for exactly the expected count, so a list still loading is not read early.
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /** A product replacement at an address, as the van seller's screen sends it. */
    private void postReplacement(long addressId, long pmuId, int quantity) throws Exception {
        // Posts straight to the API with the session's token as api-key, so it must run after
        // login.
        HttpURLConnection post = (HttpURLConnection) new URL(APIConf.getAPIBaseUrl() + "productreplacements").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("api-key", AVVault.getToken(app));
        // The body must be written and its stream closed (here by try-with-resources) before
        // getResponseCode sends the request and reads the status, which must be 200.
        try (OutputStream out = post.getOutputStream()) {
            out.write(String.format("{\"pmu_id\":%d,\"dispatch_address_id\":%d,\"quantity\":%d,\"net_value\":1000,\"total_value\":1190,\"fingerprint\":\"t1\"}",
                    pmuId, addressId, quantity).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }
}
