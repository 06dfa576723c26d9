package cl.quaravel.autoventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 56-58: the warehouse keeper's stock counts, stock query and order picking. */
public class WarehouseKeeperTest extends JobTest {

    @Before
    public void camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void cameraOff() {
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
        shadowOf(create).clickMenuItem(R.id.action_done);
        Activity count = startNext(create);
        ListView items = count.findViewById(R.id.stock_list_view);
        CameraSees.code(BarcodeFormat.QR_CODE, "{\"product_code\":\"BEB-001\",\"measurement_unit\":\"Caja x12\",\"stock\":12}");
        waitFor(() -> items.getCount() == 1);
        CameraSees.code(BarcodeFormat.QR_CODE, "{\"product_code\":\"SNK-001\",\"measurement_unit\":\"Unidad\"}");
        waitFor(() -> items.getCount() == 2);
        shadowOf(count).clickMenuItem(R.id.action_send);
        confirm();
        waitFor(count::isFinishing);
        JsonObject sent = api.rows("stock_counts").findFirst().get();
        assertEquals("Pasillo A", sent.get("comment").getAsString());
        assertEquals(2, sent.getAsJsonArray("items").size());

        counts.findViewById(R.id.fab).performClick();
        Activity second = startNext(counts);
        shadowOf(second).clickMenuItem(R.id.action_done);
        shadowOf(second).getNextStartedActivity(); // its counting screen, left unopened
        home.findViewById(R.id.stock_counts_action).performClick();
        ListView list = startNext(home).findViewById(R.id.counts_list_view);
        list.performItemClick(null, 1, 0);
        assertNull("a sent count does not open", shadowOf((Activity) list.getContext()).getNextStartedActivity());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        assertEquals(1, db().getStockCountDao().count());
        assertEquals(1, list.getCount());
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void stockQueryShowsStockPerLocation() throws Exception {
        Activity home = login("bodega@autoventa.test", "bodega123");
        home.findViewById(R.id.stock_query_action).performClick();
        Activity query = startNext(home);
        CameraSees.code(BarcodeFormat.EAN_13, "7801234500013");
        ListView piws = query.findViewById(R.id.piws_lv);
        waitFor(() -> piws.getAdapter().getCount() == 2);
        TextView location = piws.getAdapter().getView(0, null, piws).findViewById(R.id.product_location);
        System.out.println("LOC " + location.getText());
    }
}
