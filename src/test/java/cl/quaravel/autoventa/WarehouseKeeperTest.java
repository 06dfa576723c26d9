/*
 * Runs the warehouse keeper's three flows through Robolectric. Barcodes are fed to the scanning
 * screens through CameraSees, and results are read from the rows api received. Before each test,
 * camera grants the camera and Bluetooth permissions and gives every media source a fixed
 * duration. After each test, cameraOff clears the camera so that no code carries over. Picking
 * takes an order, picks one sales note by scanning, picks the rest of the whole order by hand and
 * sends it, checking the order's status on the server as it goes.
 */
package cl.quaravel.autoventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The warehouse keeper's stock counts, stock query and order picking. */
public class WarehouseKeeperTest extends JobTest {

    @Before
    public void camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Every media source reports a 200 ms duration and no prepare delay, so any sound played
        // during scanning has media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void cameraOff() {
        // Clears the scanned code, so a later test does not start with a code still in view.
        CameraSees.nothing();
    }

    @Test
    public void stockCountIsScannedSentAndAnUnsentOneDeleted() throws Exception {
        Activity home = login("bodega@autoventa.test", "bodega123");
        home.findViewById(R.id.stock_counts_action).performClick();
        Activity counts = startNext(home);
        counts.findViewById(R.id.fab).performClick();
        Activity create = startNext(counts);
        ((EditText) create.findViewById(R.id.comment_et)).setText("Pasillo A");
        // Done creates the count and opens its counting screen, where codes are scanned.
        shadowOf(create).clickMenuItem(R.id.action_done);
        Activity count = startNext(create);
        ListView items = count.findViewById(R.id.stock_list_view);
        shadowOf(count).clickMenuItem(R.id.action_send); // nothing counted yet: refused, and scanning goes on
        assertEquals("Conteo vacío", ShadowToast.getTextOfLatestToast());
        // The QR payload names the product code and unit, and it carries a stock of 12 that each
        // reading adds.
        CameraSees.code(BarcodeFormat.QR_CODE, "{\"product_code\":\"BEB-001\",\"measurement_unit\":\"Caja x12\",\"stock\":12}");
        // Each new code adds one row to the list, so its count shows that the scan was taken.
        waitFor(() -> items.getCount() == 1);
        CameraSees.code(BarcodeFormat.QR_CODE, "{\"product_code\":\"SNK-001\",\"measurement_unit\":\"Unidad\"}");
        waitFor(() -> items.getCount() == 2);
        shadowOf(count).clickMenuItem(R.id.action_send);
        confirm();
        waitFor(count::isFinishing);
        JsonObject sent = api.rows("stock_counts").findFirst().get();
        assertEquals("Pasillo A", sent.get("comment").getAsString());
        // each reading of a code counts its stock (1 when it has none) again
        JsonArray counted = sent.getAsJsonArray("items");
        assertEquals(2, counted.get(0).getAsJsonObject().get("pmu_id").getAsLong());
        // The camera may read the same code more than once, so only a multiple of 12 is certain,
        // for example 12 or 24.
        assertEquals(0, counted.get(0).getAsJsonObject().get("stock").getAsFloat() % 12, 0);
        assertEquals(4, counted.get(1).getAsJsonObject().get("pmu_id").getAsLong());

        counts.findViewById(R.id.fab).performClick();
        Activity second = startNext(counts);
        // A second count is created with no comment and left unsent.
        shadowOf(second).clickMenuItem(R.id.action_done);
        shadowOf(second).getNextStartedActivity(); // its counting screen, left unopened
        home.findViewById(R.id.stock_counts_action).performClick();
        // The list is opened again, so it shows both counts.
        ListView list = startNext(home).findViewById(R.id.counts_list_view);
        // Position 1 is the count already sent; clicking it starts nothing.
        list.performItemClick(null, 1, 0);
        assertNull("a sent count does not open", shadowOf((Activity) list.getContext()).getNextStartedActivity());
        // A long click on position 0, the unsent count, asks to delete it. After confirming, one
        // count remains in the database and in the list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        assertEquals(1, db().getStockCountDao().count());
        assertEquals(1, list.getCount());
    }

    @Test
    public void stockQueryShowsStockPerLocation() throws Exception {
        Activity home = login("bodega@autoventa.test", "bodega123");
        home.findViewById(R.id.stock_query_action).performClick();
        Activity query = startNext(home);
        CameraSees.code(BarcodeFormat.EAN_13, "7801234500013");
        ListView piws = query.findViewById(R.id.piws_lv);
        // The scanned product is stocked in two locations, so two rows are expected.
        waitFor(() -> piws.getAdapter().getCount() == 2);
        TextView location = piws.getAdapter().getView(0, null, piws).findViewById(R.id.product_location);
        assertEquals("Pasillo: A. Fila: 1. Posición: 1.", location.getText().toString());
    }

    @Test
    public void pickingOrderIsTakenPickedBySalesNoteAndByWholeOrderAndFinished() throws Exception {
        Activity home = login("bodega@autoventa.test", "bodega123");
        home.findViewById(R.id.picking_orders_action).performClick();
        Activity orders = startNext(home);
        ((ListView) orders.findViewById(R.id.orders_lv)).performItemClick(null, 0, 0);
        // Taking the order marks it in_progress on the server before the method screen opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the queued activity in place, so startNext can still take it.
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals("in_progress", order().get("status").getAsString());
        Activity method = startNext(orders);

        method.findViewById(R.id.method_sales_note).performClick();
        Activity notes = startNext(method);
        ((ListView) notes.findViewById(R.id.sales_note_list)).performItemClick(null, 0, 0);
        Activity note = startNext(notes);
        CameraSees.code(BarcodeFormat.EAN_13, "7801234500037");
        // The scan of the note's product opens the quantity screen.
        waitFor(() -> shadowOf(note).peekNextStartedActivity() != null);
        // Clears the camera, so the same code is not read again while a quantity is entered.
        CameraSees.nothing();
        Activity quantity = startNext(note);
        // The note ordered 24, so 25 is refused and the screen stays open, and then 24 is taken.
        assertFalse("more than the 24 ordered is refused", enter(note, quantity, "25"));
        assertTrue(enter(note, quantity, "24"));
        shadowOf(note).clickMenuItem(R.id.done);

        method.findViewById(R.id.method_picking_order).performClick();
        Activity whole = startNext(method);
        ((ListView) whole.findViewById(R.id.order_items_lv)).performItemClick(null, 0, 0);
        // The first item of the whole order is picked as 10 by hand, without scanning.
        assertTrue(enter(whole, startNext(whole), "10"));
        shadowOf(whole).clickMenuItem(R.id.send);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(whole::isFinishing);
        assertEquals("done", order().get("status").getAsString());
        JsonArray picked = order().getAsJsonObject("_picked").getAsJsonArray("items");
        // The picked items list the whole order's 10 first and the sales note's 24 second.
        assertEquals(10, picked.get(0).getAsJsonObject().get("stock").getAsFloat(), 0);
        assertEquals(24, picked.get(1).getAsJsonObject().get("stock").getAsFloat(), 0);

        // the list shows the finished order
        reshown(orders);
        ListView list = orders.findViewById(R.id.orders_lv);
        TextView status = list.getAdapter().getView(0, null, list).findViewById(R.id.picking_order_status);
        assertEquals("Estado: Terminada", status.getText().toString());
    }

    /**
     * The seed has one picking order, and its server row is read fresh each time.
     */
    private JsonObject order() {
        return api.rows("picking_orders").findFirst().get();
    }

    /** Enters a picked quantity on the quantity screen; true when it is taken (the screen closes and reports back). */
    private static boolean enter(Activity picking, Activity screen, String quantity) {
        ((EditText) screen.findViewById(R.id.define_quantities_product_stock)).setText(quantity);
        screen.findViewById(R.id.fab).performClick();
        // Robolectric does not deliver the result by itself, so the finished screen's result is
        // handed to the picking screen here.
        if (screen.isFinishing()) shadowOf(picking).receiveResult(screen.getIntent(), Activity.RESULT_OK, null);
        return screen.isFinishing();
    }

    /**
     * Presses the positive button of the latest alert dialog, then lets the work that follows run.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

}
