/*
 * Runs a point-of-sale sale from start to finish. It logs in, picks the first client, scans two
 * products and one unknown code, raises the second line's quantity to 3, and pays 50000 with the
 * second payment type. It then checks the order sent to the API, the printed bytes and the
 * uploaded payment. Before each test, devices are prepared: permissions, media durations, a
 * printer output file, a bound printer service and a saved printer address. After each test, the
 * camera image is cleared.
 */
package cl.quaravel.autoventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.service.UploadPaymentsService_;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.nio.file.Files;

import net.posprinter.service.PosprinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** A point-of-sale sale, from the van seller's home to the printed document. */
public class PosTest extends JobTest {
    /**
     * The temporary file the printer service writes to. A non-zero length is the sign that
     * printing has happened.
     */
    private File printed;

    @Before
    public void devices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Every media source reports a 200 ms duration and no preparation delay, so sounds finish
        // instead of blocking.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        printed = File.createTempFile("printed", ".bin");
        System.setProperty("posprinter.output", printed.getPath());
        // Binding to PosprinterService hands back the binder of an instance Robolectric has
        // already set up, so the app talks to a working service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PosprinterService.class),
                Robolectric.setupService(PosprinterService.class).onBind(null));
        // commit writes at once, so the printer address is stored before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bt_printer", "00:11:22:33:44:55").commit();
    }

    @After
    public void cameraOff() {
        CameraSees.nothing();
    }

    @Test
    public void saleIsScannedPaidByChequeUploadedAndPrinted() throws Exception {
        Activity home = login("van@autoventa.test", "van123");
        shadowOf(home).clickMenuItem(R.id.action_pos);
        Activity clients = startNext(home);
        ((ListView) clients.findViewById(R.id.request_client_selector_clients_list_view)).performItemClick(null, 0, 0);
        Activity pos = startNext(clients);
        ListView lines = pos.findViewById(R.id.lines_LV);
        CameraSees.code(BarcodeFormat.EAN_13, "7801234500013");
        // Each scan waits for the line count to grow before the next image is set, because the
        // camera reads whatever camera.image points at when it looks.
        waitFor(() -> lines.getCount() == 1);
        CameraSees.code(BarcodeFormat.EAN_13, "7801234500037");
        waitFor(() -> lines.getCount() == 2);
        CameraSees.code(BarcodeFormat.EAN_13, "7801234599994");
        // An unknown code adds no line; it shows only this toast.
        waitFor(() -> "Código no encontrado".equals(ShadowToast.getTextOfLatestToast()));
        // From here on, the camera sees no code.
        CameraSees.nothing();

        // Builds the view of the second line, the second product scanned, and clicks it to open
        // the edit screen.
        lines.getAdapter().getView(1, null, lines).performClick();
        Activity edit = startNext(pos);
        ((EditText) edit.findViewById(R.id.pos_edit_q_quantity)).setText("3");
        edit.findViewById(R.id.accept_dialog).performClick();
        // Robolectric does not deliver activity results by itself, so the edit screen's result is
        // handed to pos here.
        shadowOf(pos).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        idle();
        // A delta of 0 requires exactly 3.
        assertEquals(3, ((RequestLine) lines.getAdapter().getItem(1)).getQuantity(), 0);

        shadowOf(pos).clickMenuItem(R.id.action_send);
        Activity pay = startNext(pos);
        ((EditText) pay.findViewById(R.id.pos_register_payment_amount)).setText("50000");
        ((Spinner) pay.findViewById(R.id.pos_register_payment_type)).setSelection(1); // a cheque: the screen takes no cheque data
        shadowOf(pay).clickMenuItem(R.id.action_done);
        shadowOf(pos).receiveResult(pay.getIntent(), Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        // Waiting on the printed file also covers the upload of the order, which this flow
        // finishes before printing.
        waitFor(() -> printed.length() > 0);
        // Only the order with origin "pos" counts; get() fails the test if there is none.
        JsonObject order = api.rows("requests").filter(r -> r.has("origin") && "pos".equals(r.get("origin").getAsString())).findFirst().get();
        assertEquals(2, order.getAsJsonArray("lines").size());
        // ISO-8859-1 maps each byte to one character, so a text search works on raw printer bytes.
        assertTrue(new String(Files.readAllBytes(printed.toPath()), "ISO-8859-1").contains("FACTURA ELECTRONICA"));

        Intent upload;
        // Takes started services off Robolectric's queue until it reaches the payments upload
        // service, skipping any others.
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!upload.getComponent().getClassName().equals(UploadPaymentsService_.class.getName()));
        // Robolectric records started services but does not run them, so the upload service is
        // created and given start id 1 here.
        Robolectric.buildService(UploadPaymentsService_.class, upload).create().startCommand(0, 1);
        // Passes once a payment of type 2 is stored for this order's id.
        waitFor(() -> api.rows("payments").anyMatch(p -> p.has("request_id") && p.get("request_id").getAsLong() == order.get("id").getAsLong()
                && p.get("type_id").getAsLong() == 2));
    }
}
