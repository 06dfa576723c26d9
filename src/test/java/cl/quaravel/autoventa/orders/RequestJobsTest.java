/*
 * Order flows run from login to the server through Robolectric and JobTest's fake api: picking a
 * client, walking the catalog to a product's quantities screen, setting quantities per unit, then
 * sending, clearing, duplicating, quoting, uploading, and choosing a truck or warehouse in
 * settings. The helpers at the end reproduce the user's steps: send confirms the dialog and
 * supplies a GPS fix, and product finishes the catalog once the quantities screen is started.
 * request() reloads the newest stored Request with fresh lines, and lines() turns lines into
 * "quantity x unit id: price - discount", so each expected string reads in that order. Uploads are
 * checked by running UploadRequestsService and reading the rows the fake api received.
 */
package cl.quaravel.autoventa.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.ProductInWarehouseDao;
import cl.quaravel.autoventa.db.RequestDao;
import cl.quaravel.autoventa.db.dao.BonusLine;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;
import cl.quaravel.autoventa.service.GenerateRequestSuggestions;
import cl.quaravel.autoventa.service.UploadRequestsService;
import cl.quaravel.autoventa.utils.SharedPreferencesHelper;
import cl.quaravel.autoventa.view.activities.PendingRequestsActivity_;
import cl.quaravel.autoventa.view.activities.RequestDetailsActivity_;
import cl.quaravel.autoventa.view.activities.SettingsActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders: from the salesman's home to the order on the server. */
public class RequestJobsTest extends JobTest {

    @Test
    public void createsAnOrderWithUnitsDiscountsAndAPromotion() {
        // Every general discount is set to end today, before newOrder logs in, so the order shows
        // it still applies on its last day.
        api.rows("general_discounts").forEach(d -> d.addProperty("valid_to", LocalDate.now().toString())); // its last day
        Activity rd = newOrder("ruta@autoventa.test", "ruta123", "Minimarket La Esquina");
        // An order with no lines is refused with a toast and stays open.
        shadowOf(rd).clickMenuItem(R.id.action_send);
        assertEquals("No se han agregado productos. No se puede enviar el pedido.", ShadowToast.getTextOfLatestToast());

        // opening the order started its suggestions
        Intent suggest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Other started services are skipped until the suggestions service is found.
        while (!suggest.getComponent().getClassName().equals(GenerateRequestSuggestions.class.getName())) {
            suggest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildService(GenerateRequestSuggestions.class, suggest).create().startCommand(0, 1);
        // The service runs in the background, so the test waits for the order's generated flag.
        waitFor(() -> Boolean.TRUE.equals(request().getSuggestion_generated()));
        StringBuilder origins = new StringBuilder();
        for (RequestSuggestion s : db().getRequestSuggestionDao().loadAll()) origins.append(s.getOrigin()).append(s.getProduct_measurement_unit_id()).append(' ');
        // The origin and unit id of each stored suggestion, in load order.
        assertEquals("highlighted4 favorite1 favorite2 ", origins.toString());

        Activity quantities = product(rd, "Snacks", "Papas Fritas 150 g");
        // A quantity of 0 is rejected with a toast; 3 is then accepted.
        quantity(quantities, "Unidad", "0");
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        assertEquals("Valores inválidos", ShadowToast.getTextOfLatestToast());
        quantity(quantities, "Unidad", "3");
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        quantities = product(rd, "Bebidas", "Gaseosas", "Bebida Cola 1,5 L");
        quantity(quantities, "Caja x12", "5");
        quantity(quantities, "Unidad", "2");
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        reshown(rd);

        // Worked: 3 chips at 1290 make 3870, less 5% = 193.5; 2 cola units at 1090 make 2180, less
        // 3% = 65.4; 5 boxes at 12500 make 62500, less 2% = 1250.
        Request request = request();
        assertEquals("Minimarket La Esquina", request.getClient().getName());
        // general discount 5% on the chips, client discount 3% on the cola units, volume discount 2% on 5 boxes
        assertEquals("3.0 x 4: 3870.0 - 193.5, 2.0 x 1: 2180.0 - 65.4, 5.0 x 2: 62500.0 - 1250.0",
                lines(request.getLines()));
        List<BonusLine> bonus = request.getBonusLines();
        // The promotion adds one bonus line of 2.
        assertEquals(1, bonus.size());
        assertEquals(2f, bonus.get(0).getQuantity(), 0f);
        assertEquals("$ 150", ((TextView) rd.findViewById(R.id.request_shipping_fee)).getText().toString()); // 3 x 50 on the chips
        // Only digits, commas and the minus sign are kept, then the comma becomes a decimal point;
        // the sum of the three line discounts is expected within 1.
        assertEquals(-(1250f + 65.4f + 193.5f), Float.parseFloat(((TextView) rd.findViewById(R.id.request_discount)).getText().toString().replaceAll("[^0-9,-]", "").replace(',', '.')), 1f);
    }

    @Test
    public void changesTheClientWhenThePriceListMatches() {
        Activity rd = newOrder("ruta@autoventa.test", "ruta123", "Minimarket La Esquina");
        Activity quantities = product(rd, "Bebidas", "Aguas", "Agua Mineral 500 ml");
        // 590 net plus IVA 19%, the water's only tax
        assertEquals("$ 702", ((TextView) ((ViewGroup) quantities.findViewById(R.id.quantity_request_lines)).getChildAt(0).findViewById(R.id.mu_unit_price)).getText().toString());
        quantity(quantities, "Unidad", "6");
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        reshown(rd);

        changeClient(rd, "Supermercado El Sol");
        // The first client is refused with a toast; the second is accepted, and the order takes
        // that client's "Local" address.
        assertEquals("No es posible cambiar el cliente al pedido", ShadowToast.getTextOfLatestToast());
        changeClient(rd, "Almacén Don Pepe");
        Request request = request();
        assertEquals("Almacén Don Pepe", request.getClient().getName());
        assertEquals("Local", request.getDispatchAddress().getName());
        assertEquals("Almacén Don Pepe", ((TextView) rd.findViewById(R.id.request_edit_client)).getText().toString());
    }

    @Test
    public void sendsAnOrderThatIsUploadedAndLeavesThePendingList() {
        Activity rd = newOrder("van@autoventa.test", "van123", "Minimarket La Esquina");
        Activity quantities = product(rd, "Bebidas", "Gaseosas", "Bebida Cola 1,5 L");
        quantity(quantities, "Unidad", "20");
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        // the cola suggests its linked chips: taken, or sending would show the suggestions first
        quantities = product(rd, "Snacks", "Papas Fritas 150 g");
        quantity(quantities, "Unidad", "3");
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        reshown(rd);
        send(rd);
        assertTrue(rd.isFinishing());
        Request request = request();
        // A sent order waits to be uploaded and has no server id until then.
        assertTrue(request.getToUpload());
        assertNull(request.getId());
        // the van's stock went down: 60 assigned, 20 sold
        assertEquals(40f, db().getProductInWarehouseDao().load(6L).getUser_stock_assignment(), 0f);

        // Cleared so that the next started service is the upload started by the pending list.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        Activity pending = start(new Intent(RuntimeEnvironment.getApplication(), PendingRequestsActivity_.class));
        ListView list = pending.findViewById(R.id.request_lv);
        assertEquals(1, list.getCount());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadRequestsService.class.getName(), started.getComponent().getClassName());
        ServiceController<UploadRequestsService> upload = Robolectric.buildService(UploadRequestsService.class, started).create().startCommand(0, 1);
        // done when the worker stops itself (polling request() would refresh the entity the worker is writing)
        waitFor(() -> shadowOf(upload.get()).isStoppedBySelf());
        // Destroyed once stopped, and then idle lets the list drop the uploaded order.
        upload.destroy();
        idle();
        assertEquals(0, list.getCount());
        // The uploaded row is found by the server id that the upload stored locally.
        JsonObject sent = api.rows("requests").filter(r -> r.get("id").getAsLong() == request().getId()).findFirst().get();
        assertEquals(2, sent.get("client_id").getAsLong());
        assertEquals(request().getCorrelative().longValue(), sent.get("correlative").getAsLong());
        assertEquals(2, sent.getAsJsonArray("lines").size());
    }

    @Test
    public void addsTheLastOrderClearsDeletesAndDuplicates() {
        Activity rd = newOrder("van@autoventa.test", "van123", "Supermercado El Sol");
        shadowOf(rd).clickMenuItem(R.id.action_add_last_request);
        // Copying the last order adds its two products.
        assertEquals("Se agregaron 2 productos", ShadowToast.getTextOfLatestToast());
        Request request = request();
        // 48 of unit 3 at 520 each make 24960; 24 of unit 1 at 990 each make 23760.
        assertEquals("48.0 x 3: 24960.0 - 0.0, 24.0 x 1: 23760.0 - 0.0", lines(request.getLines()));
        shadowOf(rd).clickMenuItem(R.id.action_clear);
        confirm();
        assertEquals(0, request().getLines().size());
        vanHolds(3L, 10f); // of the last order's 48: the copy takes what the van holds
        shadowOf(rd).clickMenuItem(R.id.action_add_last_request);
        db().getRequestLineDao().detachAll(); // the stored lines, not those in memory
        // Only 10 of unit 3 are copied, so 10 x 520 = 5200; unit 1 is unchanged.
        assertEquals("10.0 x 3: 5200.0 - 0.0, 24.0 x 1: 23760.0 - 0.0", lines(request().getLines()));
        shadowOf(rd).clickMenuItem(R.id.action_delete);
        confirm();
        assertTrue(rd.isFinishing());
        assertNull(db().getRequestDao().load(request.getAndroid_id()));

        // The van gets 48 again, so the duplicate below can copy the full quantity.
        vanHolds(3L, 48f);
        Request sent = db().getRequestDao().queryBuilder().where(RequestDao.Properties.Id.eq(5003L)).unique();
        Activity view = start(new Intent(RuntimeEnvironment.getApplication(), RequestDetailsActivity_.class)
                .putExtra("requestAndroidId", sent.getAndroid_id()));
        shadowOf(view).clickMenuItem(R.id.action_duplicate);
        // Duplicating starts an order screen for the new copy; the copy's id is read from the
        // extra, defaulting to 0.
        Intent copy = shadowOf(view).getNextStartedActivity();
        Request duplicated = db().getRequestDao().load(copy.getLongExtra("requestAndroidId", 0));
        // The copy is a new local order: no server id, the same address and the same lines.
        assertNull(duplicated.getId());
        assertEquals(sent.getDispatch_address_id(), duplicated.getDispatch_address_id());
        assertEquals("48.0 x 3: 24960.0 - 0.0, 24.0 x 1: 23760.0 - 0.0", lines(duplicated.getLines()));
    }

    @Test
    public void sendsAQuotationAndGetsItsNumber() {
        Activity rd = newOrder("ruta@autoventa.test", "ruta123", "Almacén Don Pepe");
        Activity quantities = product(rd, "Bebidas", "Gaseosas", "Bebida Cola 1,5 L");
        quantity(quantities, "Caja x12", "2");
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        reshown(rd);
        // a pre-sale needs its dispatch date
        rd.findViewById(R.id.request_additional_wrapper).performClick();
        // The header screen sets the dispatch date seven days ahead before the quotation is sent.
        Activity additional = startNext(rd);
        additional.findViewById(R.id.request_edit_dispatch_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 7);
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        additional.findViewById(R.id.button_confirm).performClick();
        assertTrue(additional.isFinishing());
        reshown(rd);
        long quoted = request().getAndroid_id();

        // Location permission is granted so the screen asks for a fix instead of failing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(rd).clickMenuItem(R.id.action_send_quotation);
        confirm();
        locate(-33.4172, -70.6425);
        waitFor(rd::isFinishing);
        // One quotation reaches the api, its number comes back in the toast, and the local order
        // is removed.
        assertEquals(1, api.rows("quotations").count());
        assertEquals("Cotización N°1 generada con éxito", ShadowToast.getTextOfLatestToast());
        assertNull(db().getRequestDao().load(quoted));
    }

    @Test
    public void salesTruckAndDefaultWarehouseChosenInSettings() {
        Activity home = login("camion@autoventa.test", "camion123");
        // Nothing is synced yet, so the user has no visits.
        assertEquals(0, db().getScheduledVisitsDao().count());
        choose(home, "sales_truck_id", "Camión HRTK-52");
        // Mi Stock shows the truck's stock before any "Actualizar datos"
        assertEquals(List.of("Agua Mineral 500 ml (Unidad) 120.0", "Papas Fritas 150 g (Unidad) 40.0"), myStock(home));
        synced(home);
        // the truck's route (picked up by this seller) and only the truck's stock
        assertEquals(22L, db().getSalesmanRouteDao().loadAll().get(0).getId().longValue());
        assertEquals(2, db().getScheduledVisitsDao().count());
        assertEquals(2, db().getProductInWarehouseDao().count());
        assertEquals(120f, db().getProductInWarehouseDao().load(9L).getStock(), 0f);

        Activity rd = newOrder(home, "Minimarket La Esquina");
        Activity quantities = product(rd, "Bebidas", "Aguas", "Agua Mineral 500 ml");
        quantity(quantities, "Unidad", "40");
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        reshown(rd);
        send(rd);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        home = startNext(rd); // the home it goes back to sends the order
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<UploadRequestsService> upload = Robolectric.buildService(UploadRequestsService.class, started).create().startCommand(0, 1);
        waitFor(() -> shadowOf(upload.get()).isStoppedBySelf());
        JsonObject sent = api.rows("requests").filter(r -> r.get("id").getAsLong() == request().getId()).findFirst().get();
        // The uploaded order carries the chosen truck's id.
        assertEquals(3, sent.get("truck_id").getAsLong());
        synced(home);
        // 120 less the 40 sold, once the server's stock is synced back.
        assertEquals(80f, db().getProductInWarehouseDao().load(9L).getStock(), 0f);

        // Choosing the entry "Ninguno" clears the stored truck id.
        choose(home, "sales_truck_id", "Ninguno");
        assertNull(SharedPreferencesHelper.getSalesTruckId(RuntimeEnvironment.getApplication()));
        // back to the seller's own stock, the assigned units, with no "Actualizar datos" either
        assertEquals(List.of("Agua Mineral 500 ml (Unidad) 72.0", "Bebida Cola 1,5 L (Unidad) 60.0", "Papas Fritas 150 g (Unidad) 36.0"),
                myStock(home));
        synced(home); // the warehouses the seller sees without a truck

        // A new order then takes the default warehouse.
        choose(home, "default_warehouse_id", "Bodega Central");
        newOrder(home, "Minimarket La Esquina");
        assertEquals("Bodega Central", request().getAssignedWarehouse().getName());
    }

    // ---- helpers: the user's steps ----

    private Activity newOrder(String email, String password, String client) {
        return newOrder(login(email, password), client);
    }

    private Activity newOrder(Activity home, String client) {
        // Users with a salesman route start orders from the menu; the others start them from a
        // button on the home screen.
        if (SessionHelper.getSessionUser().getHas_salesman_route()) {
            shadowOf(home).clickMenuItem(R.id.new_request_menu);
        } else {
            home.findViewById(R.id.new_request).performClick();
        }
        // The client selector starts the order screen when a client is picked.
        Activity selector = startNext(home);
        click(selector.findViewById(R.id.request_client_selector_clients_list_view), client);
        return startNext(selector);
    }

    /** Opens the settings from the home's drawer and picks the entry of the list. */
    private void choose(Activity home, String key, String entry) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        SettingsActivity settings = startNext(home);
        ListPreference list = ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings)).findPreference(key);
        // Entries load after the screen opens, so the test waits for them before the list is
        // clicked.
        waitFor(() -> list.getEntries() != null);
        list.performClick();
        idle();
        // The entry's position in the list decides which dialog row is clicked.
        int i = Arrays.asList(list.getEntries()).indexOf(entry);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        idle();
        // Closing settings returns to the home screen for the next step.
        settings.finish();
    }

    /** Mi Stock, opened from the home's drawer: its rows (product, unit, figure) once it shows some. */
    private List<String> myStock(Activity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_stock, 0);
        ListView list = startNext(home).findViewById(R.id.list);
        // Rows load in the background; each row is built through getView, so it does not depend on
        // what has been laid out.
        waitFor(() -> list.getAdapter().getCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.product_description)).getText() + " " + ((TextView) row.findViewById(R.id.product_stock)).getText());
        }
        return rows;
    }

    /** Updates the data from the home's menu. */
    private static void synced(Activity home) {
        shadowOf(home).clickMenuItem(R.id.action_refresh_data);
        // Syncing shows a dialog; the data is in place once the latest dialog is no longer
        // showing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private void changeClient(Activity rd, String client) {
        rd.findViewById(R.id.request_edit_client).performClick();
        // The selector is started by hand and its result is handed back, so the order screen
        // applies the chosen client.
        Intent pick = shadowOf(rd).getNextStartedActivity();
        Activity selector = start(pick);
        click(selector.findViewById(R.id.request_client_selector_clients_list_view), client);
        assertTrue(selector.isFinishing());
        shadowOf(rd).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        idle();
    }

    /** Sends the order: confirms and is where the client is. */
    private static void send(Activity rd) {
        // Permission comes first so that sending asks for the location fix that locate then
        // supplies.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(rd).clickMenuItem(R.id.action_send);
        confirm();
        locate(-33.4190, -70.6600);
    }

    /** Opens the catalog from the order, walks the categories and picks the product: its quantities screen. */
    private Activity product(Activity rd, String... path) {
        rd.findViewById(R.id.request_edit_add_products).performClick();
        Activity catalog = startNext(rd);
        // Every name but the last is a category, clicked in order; the last is the product in the
        // product list.
        for (int i = 0; i < path.length - 1; i++) click(catalog.findViewById(R.id.list_categories), path[i]);
        click(catalog.findViewById(R.id.list), path[path.length - 1]);
        // The catalog is finished, and the quantities screen its click started is returned.
        catalog.finish();
        return startNext(catalog);
    }

    private static void quantity(Activity quantities, String unit, String value) {
        ViewGroup rows = quantities.findViewById(R.id.quantity_request_lines);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows are matched by unit name; if no row has that name, an AssertionError with the
            // name is thrown.
            if (unit.equals(((TextView) row.findViewById(R.id.mu_quantity_name)).getText().toString())) {
                ((EditText) row.findViewById(R.id.mu_quantity)).setText(value);
                return;
            }
        }
        throw new AssertionError(unit);
    }

    private static void click(ListView list, String item) {
        for (int i = 0; i < list.getCount(); i++) {
            Object o = list.getItemAtPosition(i);
            // Items must be products, clients or categories, since any other type fails the cast
            // to ProductCategory.
            String name = o instanceof cl.quaravel.autoventa.db.dao.Product ? ((cl.quaravel.autoventa.db.dao.Product) o).getName()
                    : o instanceof cl.quaravel.autoventa.db.dao.Client ? ((cl.quaravel.autoventa.db.dao.Client) o).getName()
                    : ((cl.quaravel.autoventa.db.dao.ProductCategory) o).getName();
            if (item.equals(name)) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(item);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The device's GPS gives a fix, once the screen asks for it ("Obteniendo ubicación..."). */
    private static void locate(double latitude, double longitude) {
        // Done when the screen's location dialog is no longer showing.
        located(latitude, longitude, () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** What the van holds of the unit, set in the app's own session. */
    private static void vanHolds(long pmuId, float quantity) {
        // Uses the app's own session, so open screens see the change. The first row gets the
        // quantity and every other row gets 0, with the assignment equal to the stock.
        ProductInWarehouseDao dao = DBWrapper.getDaoSession(RuntimeEnvironment.getApplication()).getProductInWarehouseDao();
        List<ProductInWarehouse> rows = dao.queryBuilder().where(ProductInWarehouseDao.Properties.Product_measurement_unit_id.eq(pmuId)).list();
        for (ProductInWarehouse row : rows) {
            row.setStock(row == rows.get(0) ? quantity : 0f);
            row.setUser_stock_assignment(row.getStock());
        }
        // Writes every row in one transaction.
        dao.updateInTx(rows);
    }

    private static Request request() {
        // The last row that loadAll returns is taken as the newest order.
        List<Request> all = db().getRequestDao().loadAll();
        Request request = all.get(all.size() - 1);
        // The entity and its cached lines and bonus lines are refreshed from the database, so
        // values saved by screens are the ones read.
        request.refresh();
        request.resetLines();
        request.resetBonusLines();
        return request;
    }

    private static String lines(List<RequestLine> lines) {
        StringBuilder s = new StringBuilder();
        for (RequestLine l : lines) {
            // Floats print with a decimal, so 48 reads as "48.0".
            s.append(s.length() > 0 ? ", " : "").append(l.getQuantity()).append(" x ").append(l.getProduct_measurement_unit_id())
                    .append(": ").append(l.getPrice()).append(" - ").append(l.getDiscount());
        }
        return s.toString();
    }
}
