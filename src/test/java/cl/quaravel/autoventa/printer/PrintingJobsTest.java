package cl.quaravel.autoventa.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.RequestDao;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.service.UploadLocalInvoicesService_;
import cl.quaravel.autoventa.service.UploadRequestsService;
import cl.quaravel.autoventa.view.activities.PendingRequestsActivity_;
import cl.quaravel.autoventa.view.activities.RequestDetailsActivity_;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Set;

import net.posprinter.service.PosprinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.agent.AgentServer;

/**
 * An order and its invoice printed from the home's last orders on the paired printer chosen; and
 * an order billed from its screen through the document agent, its invoice printed, uploaded and followed up. Choices of
 * RequestOptionsDialog: 0 view order, 1 print order, 3 print invoice with acknowledgement of receipt.
 */
public class PrintingJobsTest extends JobTest {
    private static final String MAC = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();
    private final AgentServer agent = new AgentServer();
    private File out;

    @Before
    public void printerAndAgent() throws Exception {
        out = File.createTempFile("printed", ".bin");
        System.setProperty("posprinter.output", out.getPath());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PosprinterService.class),
                Robolectric.setupService(PosprinterService.class).onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        System.setProperty("autoventa.agent.port", String.valueOf(agent.start(0)));
    }

    @After
    public void stopAgent() throws Exception {
        agent.stop();
    }

    @Test
    public void orderPrintsOnThePairedPrinterChosen() throws Exception {
        Activity home = login("van@autoventa.test", "van123");
        Request order = choose(home, 1);
        assertEquals("No existen impresoras conectadas", ShadowToast.getTextOfLatestToast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)));
        choose(home, 1);
        ListView devices = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.listView1);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        assertEquals(MAC, PreferenceManager.getDefaultSharedPreferences(app).getString("bt_printer", null));
        String ticket = printed("tu vendedor como servicio");
        assertTrue(ticket, ticket.contains("Pedido N°" + order.getCorrelative()) && ticket.contains(order.getClient().getRut()) && ticket.contains("TOTAL"));
        for (RequestLine line : order.getLines()) {
            assertTrue(ticket.contains(line.getProductMeasurementUnit().getProduct().getName()) && ticket.contains(String.format("(%.2f", line.getQuantity())));
        }

        choose(home, 0);
        shadowOf((Activity) startNext(home)).clickMenuItem(R.id.action_print); // from the order's screen, on the printer chosen
        waitFor(() -> read().split("Pedido N°" + order.getCorrelative(), -1).length == 3);
    }

    @Test
    public void billedOrderPrintsItsInvoiceWithItsQr() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bt_printer", MAC).commit();
        Activity home = login("van@autoventa.test", "van123");
        try {
            // the first sync keeps a few fields of a sent order; a refresh brings all of them, the boleta too, shown by the home again
            shadowOf(home).clickMenuItem(R.id.action_refresh_data);
            waitFor(() -> db().getRequestDao().queryBuilder().where(RequestDao.Properties.Id.eq(5003L)).unique().getSales_document_type() != null);
            Request order = choose(start(new Intent(app, home.getClass())), 3);
            assertEquals("Imprimir boleta", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(2).toString());
            JsonObject invoice = api.rows("invoices").filter(i -> i.get("request_id").getAsLong() == order.getId()).findFirst().get();
            String ticket = printed("tu vendedor como servicio");
            assertTrue(ticket, ticket.contains("BOLETA ELECTRONICA") && ticket.contains("N " + invoice.get("correlative"))
                    && ticket.contains("TOTAL") && ticket.contains("Acuse de recibo conforme"));
            for (RequestLine line : order.getLines()) assertTrue(ticket.contains(line.getProductMeasurementUnit().getProduct().getName()));
            assertTrue(ticket.contains("\u001Dv0\u0000H\u0000")); // the stamp, 576 dots wide
            assertEquals(SessionHelper.getSessionUser().getQr_footer(), qr(Files.readAllBytes(out.toPath())));
        } finally {
            ImageLoader.getInstance().destroy(); // its worker threads would keep the test JVM alive
        }
    }

    @Test
    public void orderIsBilledByTheAgentPrintedAndUploaded() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bt_printer", MAC).commit();
        api.rows("requests").filter(r -> r.get("id").getAsLong() == 5004).forEach(r -> r.addProperty("_user_id", 12)); // a sent, unbilled order
        Activity home = login("van@autoventa.test", "van123");
        Request order = bill(home);
        waitFor(() -> Boolean.TRUE.equals(db().getRequestDao().load(order.getAndroid_id()).getLocalInvoiceUploaded()));
        Request billed = db().getRequestDao().load(order.getAndroid_id());
        JsonObject uploaded = api.rows("invoices").filter(i -> i.get("request_id").getAsLong() == 5004).findFirst().get();
        assertEquals(billed.getInvoice_number().longValue(), uploaded.get("correlative").getAsLong());
        assertEquals(billed.getInvoice_signature(), uploaded.get("_signature").getAsString());
        // its follow-up shows the invoice: 127.480 net, IVA 19% 24.221, ILA 18% of the boxes 20.700
        Activity view = start(new Intent(app, RequestDetailsActivity_.class).putExtra("requestAndroidId", order.getAndroid_id()));
        view.findViewById(R.id.request_billing_status_wrapper).performClick();
        Activity followUp = startNext(view);
        waitFor(() -> followUp.findViewById(R.id.progress).getVisibility() == View.GONE);
        ListView invoices = followUp.findViewById(R.id.invoices_lv);
        View shown = invoices.getAdapter().getView(0, null, invoices);
        assertEquals("$ 172.401", ((TextView) shown.findViewById(R.id.invoice_total_value)).getText().toString());

        choose(home, 3);
        String ticket = printed("tu vendedor como servicio");
        assertTrue(ticket, ticket.contains("FACTURA ELECTRONICA") && ticket.contains("N " + billed.getInvoice_number())
                && ticket.contains(order.getClient().getRut()) && ticket.contains("Timbre Electronico SII"));
        assertTrue(ticket.contains("\u001Dv0\u0000H\u0000"));
    }

    @Test
    public void billingWithoutTheAgentShowsItsErrorAndTheOrderStaysUnbilled() throws Exception {
        agent.stop();
        api.rows("requests").filter(r -> r.get("id").getAsLong() == 5004).forEach(r -> r.addProperty("_user_id", 12));
        Activity home = login("van@autoventa.test", "van123");
        Request order = bill(home);
        waitFor(() -> "Error generando documento tributario".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString()));
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        Request failed = db().getRequestDao().load(order.getAndroid_id());
        assertEquals(failed.getInvoice_error(), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertNull(failed.getInvoice_number());
        assertFalse(failed.isBilled());
        assertFalse(api.rows("invoices").anyMatch(i -> i.get("request_id").getAsLong() == 5004));
    }

    @Test
    public void invoiceRefusedAtFirstIsUploadedByTheUploadServices() throws Exception {
        api.rows("requests").filter(r -> r.get("id").getAsLong() == 5004).forEach(r -> r.addProperty("_user_id", 12));
        JsonObject clash = api.rows("invoices").filter(i -> i.get("sales_document_id").getAsInt() == 33).findFirst().get();
        long folio = clash.get("correlative").getAsLong();
        clash.addProperty("correlative", 1); // the server holds folio 1 of another order: the first upload is refused
        Activity home = login("van@autoventa.test", "van123");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // billing and the upload attempt run in place
        Request order = bill(home);
        idle();
        assertEquals(1, db().getRequestDao().load(order.getAndroid_id()).getInvoice_number().longValue());
        assertFalse(db().getRequestDao().load(order.getAndroid_id()).getLocalInvoiceUploaded());

        clash.addProperty("correlative", folio); // sorted out on the server; the pending orders screen starts the uploads
        shadowOf(app).clearStartedServices();
        start(new Intent(app, PendingRequestsActivity_.class));
        Robolectric.buildService(UploadRequestsService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).destroy();
        Intent next = shadowOf(app).getNextStartedService();
        assertEquals(UploadLocalInvoicesService_.class.getName(), next.getComponent().getClassName());
        Robolectric.buildService(UploadLocalInvoicesService_.class, next).create().startCommand(0, 1);
        waitFor(() -> Boolean.TRUE.equals(db().getRequestDao().load(order.getAndroid_id()).getLocalInvoiceUploaded()));
        assertTrue(api.rows("invoices").anyMatch(i -> i.get("request_id").getAsLong() == 5004 && i.get("correlative").getAsLong() == 1));
    }

    /** Opens the newest of the home's last orders and bills it from its screen. */
    private Request bill(Activity home) {
        Request order = choose(home, 0);
        shadowOf((Activity) startNext(home)).clickMenuItem(R.id.action_invoice);
        return order;
    }

    /** Taps the newest of the home's last orders and picks a choice of its options dialog. */
    private static Request choose(Activity home, int choice) {
        ListView requests = home.findViewById(R.id.requests_list_view);
        requests.performItemClick(null, 0, 0);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        idle();
        return (Request) requests.getAdapter().getItem(0);
    }

    private String printed(String end) throws Exception {
        waitFor(() -> out.length() > 0 && read().contains(end));
        return read();
    }

    private String read() {
        try {
            return new String(Files.readAllBytes(out.toPath()), Charset.forName("Cp858"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Decodes the printed raster image 330 dots wide (GS v 0, 42 bytes a row): the QR code. */
    private static String qr(byte[] b) throws Exception {
        for (int i = 0; i + 8 < b.length; i++) {
            if (b[i] != 0x1D || b[i + 1] != 'v' || b[i + 2] != '0' || b[i + 4] != 42) continue;
            int w = 42 * 8, h = (b[i + 6] & 0xff) | (b[i + 7] & 0xff) << 8;
            int[] px = new int[w * h];
            for (int k = 0; k < px.length; k++) px[k] = (b[i + 8 + k / 8] >> (7 - k % 8) & 1) == 1 ? 0xFF000000 : 0xFFFFFFFF;
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        }
        return null;
    }
}
