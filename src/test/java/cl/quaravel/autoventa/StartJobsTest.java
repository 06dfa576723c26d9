/*
 * Drives the app through Robolectric as each seeded account: it logs in, checks that the role's
 * data reached the local database, and logs out through that role's own menu. Each logout is
 * checked the same way by assertLoggedOut. The login screen must come next, the session and the
 * synced tables must be empty, and AVVault must hold no token. Other tests change rows in api
 * before the app reads them, which makes a user paused or makes stock and prices newer. One test
 * sets the Bluetooth printer through the settings screen.
 */
package cl.quaravel.autoventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.utils.SharedPreferencesHelper;
import cl.quaravel.autoventa.view.activities.LoginActivity_;
import cl.quaravel.autoventa.view.activities.SettingsActivity;
import cl.quaravel.autoventa.view.activities.UserPausedActivity_;
import cl.quaravel.autoventa.view.activities.UserStockActivity;
import cl.quaravel.autoventa.view.activities.carrier.CarrierHomeActivity;
import cl.quaravel.autoventa.view.activities.salesman.SalesmanHomeActivity;
import cl.quaravel.autoventa.view.activities.warehousekeeper.WarehouseKeeperHomeActivity_;
import cl.quaravel.autoventa.ws.ProductInListIncrementalWSReader;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Login, logout, paused user, settings, the data sync of each role and the silent stock/price refresh. */
public class StartJobsTest extends JobTest {
    /**
     * The Robolectric application shared by every test here. It is the context for preferences and
     * the session token, and its shadow records the activities that were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachRoleLogsInWithItsDataAndLogsOut() {
        // The route seller's data is clients and scheduled visits, so both counts must be non-zero
        // once login returns.
        SalesmanHomeActivity route = (SalesmanHomeActivity) login("ruta@autoventa.test", "ruta123");
        assertTrue(db().getClientDao().count() > 0 && db().getScheduledVisitsDao().count() > 0);
        ((NavigationView) route.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertLoggedOut();

        // The van seller syncs stock per warehouse and list prices instead, so those two tables
        // are checked.
        SalesmanHomeActivity van = (SalesmanHomeActivity) login("van@autoventa.test", "van123");
        assertTrue(db().getProductInWarehouseDao().count() > 0 && db().getProductInListDao().count() > 0);
        ((NavigationView) van.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertLoggedOut();

        CarrierHomeActivity carrier = (CarrierHomeActivity) login("chofer@autoventa.test", "chofer123");
        // The carrier's dispatch arrives later, so the counts are checked only after a non-zero
        // active dispatch id has been stored.
        waitFor(() -> SharedPreferencesHelper.getActiveCarrierDispatchId(app) != 0);
        assertTrue(db().getCarrierDispatchDao().count() > 0 && db().getCancellationTypeDao().count() > 0);
        // The carrier and warehouse keeper homes log out from the options menu, while the sellers
        // use the navigation drawer.
        shadowOf(carrier).clickMenuItem(R.id.logout);
        assertLoggedOut();

        WarehouseKeeperHomeActivity_ keeper = (WarehouseKeeperHomeActivity_) login("bodega@autoventa.test", "bodega123");
        assertTrue(db().getPickingOrderDao().count() > 0 && db().getProductMeasurementUnitDao().count() > 0);
        shadowOf(keeper).clickMenuItem(R.id.logout);
        assertLoggedOut();
    }

    private void assertLoggedOut() {
        // Lets pending work run first, so that the logout has started the login screen before it
        // is read.
        idle();
        assertEquals(LoginActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        DaoSession db = db();
        // Summing four table counts checks all four at once: any leftover row in any of them makes
        // the sum non-zero.
        assertEquals(0, db.getSessionUserDao().count() + db.getClientDao().count() + db.getProductDao().count() + db.getCarrierDispatchDao().count());
        assertNull(AVVault.getToken(app));
    }

    @Test
    public void loginShowsItsErrorsAndStays() {
        LoginActivity_ login = start(new Intent(app, LoginActivity_.class));
        EditText email = login.findViewById(R.id.email), password = login.findViewById(R.id.password);
        // An empty email is rejected locally, before any request, so the error is already set when
        // the click returns.
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals("Ingresa tu correo", email.getError().toString());
        email.setText("ruta@autoventa.test");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals("Ingresa tu contraseña", password.getError().toString());
        password.setText("otra");
        login.findViewById(R.id.email_sign_in_button).performClick();
        // A wrong password needs the server's answer, so this error appears only later and must be
        // waited for.
        waitFor(() -> password.getError() != null);
        assertEquals("Correo o contraseña incorrectos", password.getError().toString());
        // After a failed login the screen stays open and no session user is stored.
        assertFalse(login.isFinishing());
        assertEquals(0, db().getSessionUserDao().count());
    }

    @Test
    public void storedSessionGoesHomeAndPausedUserIsLockedOut() {
        login("ruta@autoventa.test", "ruta123");
        SessionHelper.clearSessionUser(); // the app restarts: the session is only in the database
        // Marks the user with id 11 as paused on the server side, after login, so the stored
        // session still exists locally.
        api.rows("users").filter(u -> u.get("id").getAsLong() == 11).forEach(u -> u.addProperty("paused", true));
        // With a session in the database, starting the login screen skips the form and opens that
        // role's home directly.
        Activity home = startNext(start(new Intent(app, LoginActivity_.class)));
        assertEquals(SalesmanHomeActivity.class, home.getClass());
        // The home finishes once it learns of the pause and opens the paused screen. That screen's
        // logout must leave the same state as a normal logout.
        waitFor(() -> home.isFinishing());
        UserPausedActivity_ paused = startNext(home);
        paused.findViewById(R.id.logout).performClick();
        assertLoggedOut();
    }

    @Test
    public void silentStockAndPriceRefresh() {
        login("van@autoventa.test", "van123");
        // The rows are changed in api and given a later updated_timestamp, so that the incremental
        // refreshes treat them as changed.
        JsonObject stock = api.rows("product_in_warehouses").filter(p -> p.get("id").getAsLong() == 7).findFirst().get();
        stock.addProperty("user_stock_assignment", 0); // the van's last units of pmu 3 are gone
        stock.addProperty("updated_timestamp", 1900000000);
        JsonObject price = api.rows("product_in_lists").findFirst().get();
        price.addProperty("net_price", 999);
        price.addProperty("updated_timestamp", 1900000000);

        // Only opening Mi Stock is done here, with no refresh action. The pmu with id 3 leaves the
        // filtered list once its synced assignment is zero.
        UserStockActivity screen = start(new Intent(app, UserStockActivity.class));
        waitFor(() -> screen.getPmusFiltered().stream().noneMatch(pmu -> pmu.getId() == 3));
        // The delta of 0 makes the float comparison exact.
        assertEquals(0, db().getProductInWarehouseDao().load(7L).getUser_stock_assignment(), 0);
        // Prices are refreshed by running the incremental reader directly, then waiting for the
        // new net price of 999 to be stored.
        new ProductInListIncrementalWSReader(db(), app).send();
        waitFor(() -> db().getProductInListDao().load(price.get("id").getAsLong()).getNet_price() == 999);
    }

    @Test
    public void settingsStoreThePrinterChoice() {
        // A stale address is stored first, so the summary can be seen showing it and then being
        // cleared.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bt_printer", "AA:BB:CC:DD:EE:FF").commit();
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // Exactly one bonded device, so the picker list has that device alone at position 0.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(printer));
        SalesmanHomeActivity home = (SalesmanHomeActivity) login("van@autoventa.test", "van123");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        SettingsActivity settings = startNext(home);
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        Preference bt = fragment.findPreference("bt_printer");
        assertEquals("AA:BB:CC:DD:EE:FF", bt.getSummary());
        bt.performClick(); // without the Bluetooth permission no printer is chosen: none stored, none shown
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("bt_printer", null));
        assertNull(bt.getSummary());
        // With both Bluetooth permissions granted, the click now opens the device picker.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        bt.performClick();
        // Lets the picker dialog be shown before it is looked up as the latest dialog.
        idle();
        ListView devices = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.listView1);
        // Choosing the only device stores its address and makes it the summary.
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        assertEquals("00:11:22:33:44:55", PreferenceManager.getDefaultSharedPreferences(app).getString("bt_printer", null));
        assertEquals("00:11:22:33:44:55", bt.getSummary());
    }
}
