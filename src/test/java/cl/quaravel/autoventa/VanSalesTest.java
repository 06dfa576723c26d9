/*
 * Runs the van seller's screens through Robolectric, and each test enters through nav. nav logs in
 * once per test instance and opens a drawer item from that home. The waste, replacement, client
 * return and expense are each registered through their screens. They are then checked in the rows
 * api received, and in the van's stock as ProductRepository computes it, both right after sending
 * and after synced has fetched the server's newest stock. Printing goes through printed. It binds
 * the printer service, grants Bluetooth, stores a printer address and reads back the output file.
 */
package cl.quaravel.autoventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.ProductCategory;
import cl.quaravel.autoventa.view.activities.ProductReplacementByAddressActivity_;
import cl.quaravel.autoventa.view.activities.ProductWastesActivity_;
import cl.quaravel.autoventa.view.activities.ProductsActivity_;
import cl.quaravel.autoventa.view.activities.UserStockActivity;

import com.google.gson.JsonObject;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.service.PosprinterService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Van sales as the van seller: stock, catalog, wastes, replacements, client returns, expenses. */
public class VanSalesTest extends JobTest {

    /**
     * The logged-in van seller's home. It is null until the first nav call, and JUnit makes a new
     * instance for each test, so each test logs in exactly once.
     */
    private Activity home;

    private <T extends Activity> T nav(int item) {
        // Logs in lazily on the first navigation and reuses that home for every later drawer item.
        if (home == null) home = login("van@autoventa.test", "van123");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Returns the activity the menu item started, cast to whatever type the caller assigns it
        // to.
        return startNext(home);
    }

    /** Chooses the receipt printer and returns what the action printed. */
    private static String printed(Runnable action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the binder of a Robolectric-created PosprinterService, so binding to that
        // component connects to a working service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PosprinterService.class),
                Robolectric.setupService(PosprinterService.class).onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // The printer address must be stored, otherwise the print action has no device to use.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bt_printer", "00:11:22:33:44:55").commit();
        File out = File.createTempFile("printed", ".bin");
        // Only the unique path is kept. length() is 0 for a missing file, so the wait ends only
        // once printing has written bytes to it.
        out.delete();
        System.setProperty("posprinter.output", out.getPath());
        action.run();
        waitFor(() -> out.length() > 0);
        // ISO-8859-1 maps every byte to one char, so raw printer bytes decode without errors and
        // plain ASCII text can be matched with contains.
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void myStockListsTheSyncedStockAndPrintsIt() throws Exception {
        UserStockActivity stock = nav(R.id.nav_stock);
        ListView list = stock.findViewById(R.id.list);
        // The seeded van has three stock rows, so the list is read only once all three are shown.
        waitFor(() -> list.getAdapter().getCount() == 3);
        String out = printed(() -> shadowOf(stock).clickMenuItem(R.id.print_stock));
        // Passing out as the message shows the whole printed text if the check fails.
        assertTrue(out, out.contains("STOCK") && out.contains("Bebida Cola 1,5 L"));
    }

    /**
     * Reads the names shown by a list whose items are products or categories. Any other item type
     * fails the cast to ProductCategory.
     */
    private static List<String> names(Activity screen, int listId) {
        // Runs pending work first, so the adapter reflects the click that was just made.
        idle();
        ListView list = screen.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof Product ? ((Product) item).getName() : ((ProductCategory) item).getName());
        }
        return names;
    }

    @Test
    public void catalogBrowsesCategories() {
        ProductsActivity_ catalog = nav(R.id.nav_products);
        // Position 0, Bebidas, opens its subcategories. Position 1 there, Gaseosas, shows its
        // products. Back then goes up one level, not out of the screen.
        assertEquals(List.of("Bebidas", "Snacks"), names(catalog, R.id.list_categories));
        ((ListView) catalog.findViewById(R.id.list_categories)).performItemClick(null, 0, 0);
        assertEquals(List.of("Aguas", "Gaseosas"), names(catalog, R.id.list_categories));
        ((ListView) catalog.findViewById(R.id.list_categories)).performItemClick(null, 1, 0);
        assertEquals(List.of("Bebida Cola 1,5 L"), names(catalog, R.id.list));
        catalog.onBackPressed();
        assertEquals(List.of("Aguas", "Gaseosas"), names(catalog, R.id.list_categories));
    }

    private static float stock(long pmuId) {
        // The van's stock of one product measurement unit, as ProductRepository counts it for the
        // session user.
        return ProductRepository.getProductUserStockForMU(RuntimeEnvironment.getApplication(), pmuId, SessionHelper.getSessionUser());
    }

    /** Mi Stock syncs the stock the server changed since the last sync. */
    private void synced() {
        // Takes the newest timestamp on the server, which needs at least one row because getAsLong
        // throws on an empty result. Once a local row carries that timestamp, the Mi Stock sync
        // has reached the latest change.
        long newest = api.rows("product_in_warehouses").mapToLong(p -> p.get("updated_timestamp").getAsLong()).max().getAsLong();
        nav(R.id.nav_stock);
        waitFor(() -> db().getProductInWarehouseDao().loadAll().stream().anyMatch(p -> p.getUpdated_timestamp() == newest));
    }

    /**
     * Opens the define screen for the pmu at that position, types the quantity, accepts and comes
     * back to the add screen. It returns the pmu id so that the stock can be checked later.
     */
    private long addWasted(Activity addProduct, int position, String quantity) {
        ListView list = addProduct.findViewById(R.id.list);
        // The id is read before the click, from the same adapter position that is clicked.
        long pmuId = ((ProductMeasurementUnit) list.getAdapter().getItem(position)).getId();
        list.performItemClick(null, position, 0);
        Activity define = startNext(addProduct);
        ((EditText) define.findViewById(R.id.product_waste_define_q_quantity)).setText(quantity);
        define.findViewById(R.id.accept_dialog).performClick();
        returnTo(addProduct, define);
        return pmuId;
    }

    /**
     * Adds one line through dialogs: the first product of the chooser, then the quantity, then the
     * positive button.
     */
    private static void addFirstProduct(Activity replacement, String quantity) {
        replacement.findViewById(R.id.add_products).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The quantity dialog must be shown before it can be fetched as the latest dialog.
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.quantity)).setText(quantity);
        confirm();
    }

    /**
     * Presses the positive button of the latest alert dialog, then lets the work that follows run.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void wasteIsRegisteredSentPrintedAndLowersStock() throws Exception {
        ProductWastesActivity_ wastes = nav(R.id.nav_waste);
        wastes.findViewById(R.id.product_wastes_add_product_waste).performClick();
        Activity waste = startNext(wastes);
        // Sending with no lines is refused with a toast.
        shadowOf(waste).clickMenuItem(R.id.action_send);
        assertEquals("No tiene productos", ShadowToast.getTextOfLatestToast());
        // The latest dialog is not an AlertDialog, so no send confirmation was shown. This also
        // holds when there is no dialog at all.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        waste.findViewById(R.id.fab).performClick();
        Activity addProduct = startNext(waste);
        // Two lines: 2 of the first pmu and 1 of the second.
        long a = addWasted(addProduct, 0, "2"), b = addWasted(addProduct, 1, "1");
        addProduct.findViewById(R.id.fab).performClick();
        reshown(waste);
        // Stock is read before sending, so the drop can be measured. For example, 10 and 5 must
        // become 8 and 4.
        float stockA = stock(a), stockB = stock(b);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(waste).clickMenuItem(R.id.action_send);
        confirm();
        // Lets the send finish with the position -33.45, -70.66, which is then expected in the
        // sent row.
        located(-33.45, -70.66, waste::isFinishing);
        JsonObject sent = api.rows("product_wastes").findFirst().get();
        assertEquals(-33.45, sent.get("originationLat").getAsDouble(), 1e-6);
        assertEquals(2, sent.getAsJsonArray("lines").size());
        // The local stock drops as soon as the waste is sent, before any sync.
        assertEquals(stockA - 2, stock(a), 0.01);
        assertEquals(stockB - 1, stock(b), 0.01);
        synced(); // the next sync keeps the van's stock lowered
        assertEquals(stockA - 2, stock(a), 0.01);
        assertEquals(stockB - 1, stock(b), 0.01);

        // Reopens the list; its first entry is the waste just sent.
        Activity again = nav(R.id.nav_waste);
        ((ListView) again.findViewById(R.id.product_wastes_listview)).performItemClick(null, 0, 0);
        Activity sentWaste = startNext(again);
        String out = printed(() -> shadowOf(sentWaste).clickMenuItem(R.id.action_print));
        // Each line appears in the form produced by wasted.
        assertTrue(out, out.contains("Registro de merma") && out.contains(wasted(a, 2)) && out.contains(wasted(b, 1)));
    }

    /** A printed waste line: quantity, unit and product. */
    private static String wasted(long pmuId, float quantity) {
        ProductMeasurementUnit pmu = db().getProductMeasurementUnitDao().load(pmuId);
        // For example, quantity 2 with unit "Caja" prints " 2.0 Caja " followed by the product
        // name. %4.1f pads to four chars, and %-4s pads the unit on the right.
        return String.format("%4.1f %-4s %s", quantity, pmu.getMeasurementUnit().getName(), pmu.getProduct().getName());
    }

    /** The client selector hands back the first seed client. */
    private static void clientChosen(Activity from) {
        // The seed client with server id 1. The screens pass its local android_id as client_id,
        // not the server id.
        long client = db().getClientDao().queryBuilder().where(ClientDao.Properties.Id.eq(1)).unique().getAndroid_id();
        // Answers the activity that was started for a result with RESULT_OK and that client, as
        // the selector would do.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("client_id", client));
    }

    @Test
    public void replacementIsRegisteredAndSentFromTheSalesTruckSet() {
        // With a sales truck set, the stock checked at the end is the truck's stock as the app
        // counts it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("sales_truck_id", "1").commit();
        Activity replacement = nav(R.id.nav_replacement);
        float before = stock(1);
        clientChosen(replacement);
        // The history button opens the replacements for address 1, the chosen client's address.
        replacement.findViewById(R.id.previous_wrapper).performClick();
        Intent history = shadowOf(replacement).getNextStartedActivity();
        assertEquals(ProductReplacementByAddressActivity_.class.getName(), history.getComponent().getClassName());
        assertEquals(1L, history.getLongExtra("addressId", 0));
        addFirstProduct(replacement, "2");
        // For example, with before = 10 the second line asks for 9, and 2 + 9 = 11 exceeds the
        // stock of 10.
        addFirstProduct(replacement, String.valueOf(before - 1)); // with the 2 above, more than the stock
        assertEquals("Cantidad inválida", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(replacement).clickMenuItem(R.id.action_send);
        located(-33.45, -70.66, replacement::isFinishing);
        JsonObject sent = api.rows("product_replacements").findFirst().get();
        // Only the valid line of 2 was sent; the refused line was not added.
        assertEquals(2, sent.get("quantity").getAsDouble(), 0);
        assertEquals(1, sent.get("address_id").getAsLong());
        assertEquals(-70.66, sent.get("longitude").getAsDouble(), 1e-6);
        synced(); // the truck's stock, as the app counts it with a truck set
        // The truck's stock of pmu 1 is lower by the 2 replaced, both before and after the sync.
        assertEquals(before - 2, stock(1), 0.01);
    }

    @Test
    public void clientReturnIsRegisteredSentAndPrinted() throws Exception {
        Activity returns = nav(R.id.nav_client_return);
        float before = stock(3);
        returns.findViewById(R.id.fab).performClick();
        // The fab opens the client selector first; once a client is chosen, the edit screen comes
        // next.
        clientChosen(returns);
        Activity edit = startNext(returns);
        edit.findViewById(R.id.fab).performClick();
        Activity add = startNext(edit);
        ((ListView) add.findViewById(R.id.list)).performItemClick(null, 0, 0);
        Activity define = startNext(add);
        ((EditText) define.findViewById(R.id.client_return_define_q_quantity)).setText("3");
        define.findViewById(R.id.accept_dialog).performClick();
        returnTo(add, define);
        add.findViewById(R.id.fab).performClick();
        reshown(edit);
        ((EditText) edit.findViewById(R.id.return_comments_ET)).setText("Envases rotos");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(edit).clickMenuItem(R.id.action_send);
        confirm();
        located(-33.45, -70.66, edit::isFinishing);
        JsonObject sent = api.rows("client_returns").findFirst().get();
        assertEquals("Envases rotos", sent.get("comments").getAsString());
        JsonObject line = sent.getAsJsonArray("lines").get(0).getAsJsonObject();
        // The single line carries the 3 returned units.
        assertEquals(3, line.get("quantity").getAsDouble(), 0);
        assertEquals(1770 * 0.19, line.get("taxes_amount").getAsDouble(), 0.01); // 3 x 590 of water, which pays IVA only
        synced(); // back into the van
        // Returned units go back into the van's stock, so it rises by 3, and the sync keeps it
        // that way.
        assertEquals(before + 3, stock(3), 0.01);

        Activity again = nav(R.id.nav_client_return);
        ((ListView) again.findViewById(R.id.list)).performItemClick(null, 0, 0);
        // The first entry in the list is the return just sent, which opens in a read-only view
        // that can print.
        Activity sentReturn = startNext(again);
        String out = printed(() -> shadowOf(sentReturn).clickMenuItem(R.id.action_print));
        assertTrue(out, out.contains("Envases rotos"));
    }

    @Test
    public void expenseWithPhotoIsUploadedAndListed() throws Exception {
        Activity expenses = nav(R.id.nav_expenses);
        expenses.findViewById(R.id.add_expense_btn).performClick();
        Activity form = startNext(expenses);
        ((EditText) form.findViewById(R.id.amount)).setText("4500");
        ((EditText) form.findViewById(R.id.reason)).setText("Peaje");
        form.findViewById(R.id.add_photo).performClick();
        // Supplies the photo the form asked for, which is later uploaded as a .jpg file.
        photographed(form, "Boleta 4500");
        shadowOf(form).clickMenuItem(R.id.action_save);
        waitFor(form::isFinishing);
        JsonObject sent = api.rows("route_expenses").findFirst().get();
        assertEquals(4500, sent.get("amount").getAsDouble(), 0);
        // The stored file key shows that the photo was uploaded along with the expense.
        assertTrue(sent.get("file_key").getAsString().endsWith(".jpg"));
        ListView listed = nav(R.id.nav_expenses).findViewById(R.id.expenses);
        // Reopening the expenses list shows the one expense that was saved.
        assertEquals(1, listed.getAdapter().getCount());
    }
}
