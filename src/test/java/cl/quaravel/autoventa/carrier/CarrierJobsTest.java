/*
 * End-to-end Robolectric tests of the carrier's screens, from logging in to the results reaching
 * the test server. Each test gets the home through home(), acts on dispatch rows fetched with
 * row(), and moves to each started screen with startNext. It then checks the server's rows through
 * api.rows or the local database through db(). A finished delivery form only queues its work on
 * the device, so any test that reads dispatch_invoices or pmu_returns first calls uploadDeliveries
 * to run the upload service by hand.
 */
package cl.quaravel.autoventa.carrier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.CarrierDispatch;
import cl.quaravel.autoventa.service.UploadDeliveriesService;
import cl.quaravel.autoventa.service.UploadPaymentsService_;
import cl.quaravel.autoventa.view.activities.carrier.AddReturnActivity;
import cl.quaravel.autoventa.view.activities.carrier.CarrierHomeActivity;
import cl.quaravel.autoventa.view.activities.carrier.CarrierRouteMapActivity;
import cl.quaravel.autoventa.view.activities.carrier.ClientDebtsActivity_;
import cl.quaravel.autoventa.view.activities.carrier.DeliveryFormActivity;

import com.google.gson.JsonObject;
import com.woxthebox.draglistview.DragListView;

import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CarrierJobsTest extends JobTest {

    /**
     * Robolectric's application, used to grant permissions and to read the services that the
     * screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The permission is granted before login so the home starts with location access. The cast
     * means this account must land on CarrierHomeActivity, or the call throws ClassCastException.
     */
    private CarrierHomeActivity home() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return (CarrierHomeActivity) login("chofer@autoventa.test", "chofer123");
    }

    /**
     * Correlatives in the home adapter's current order, which reflects both sorting and any search
     * filter.
     */
    private static List<String> correlatives(CarrierHomeActivity home) {
        return home.adapter.getItems().stream().map(CarrierDispatch::getCorrelative).collect(Collectors.toList());
    }

    /**
     * Scrolls and waits for idle first. findViewHolderForAdapterPosition returns null for a row
     * that isn't laid out, so without this an off-screen row would throw NullPointerException.
     */
    private static View row(CarrierHomeActivity home, int position) {
        RecyclerView list = ((DragListView) home.findViewById(R.id.list)).getRecyclerView();
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The device's GPS gives fixes near the third client's address until the condition holds. */
    private static void nearThirdClient(BooleanSupplier until) {
        located(-33.4451, -70.6531, until);
    }

    /**
     * Robolectric only records started services, so the test runs the one command itself after
     * checking the intent is for the delivery upload. The upload counts as done once the local
     * delivery and invoice photo tables are both empty.
     */
    private void uploadDeliveries() {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UploadDeliveriesService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UploadDeliveriesService.class, service).create().startCommand(0, 1);
        waitFor(() -> db().getDispatchDeliveryDao().count() == 0 && db().getDispatchInvoicePhotoDao().count() == 0);
    }

    private JsonObject dispatchInvoice(long id) {
        // get() throws NoSuchElementException when no row has that id.
        return api.rows("dispatch_invoices").filter(d -> d.get("id").getAsLong() == id).findFirst().get();
    }

    @Test
    public void dispatchListOrdersByPositionOrDistanceCallsAndNavigates() {
        // With sorted_invoices false the list follows distance once a fix exists: near the third
        // client 8801 comes first, the reverse of the positional order that the other tests see.
        api.rows("dispatches").forEach(d -> d.addProperty("sorted_invoices", false));
        CarrierHomeActivity home = home();

        nearThirdClient(() -> home.getLocation() != null);
        // The home is reshown after a fix exists, so its list is rebuilt with that location.
        reshown(home);
        assertEquals(List.of("8801", "34502", "34501"), correlatives(home));

        // The search keeps only the dispatch whose data contains "Esquina", 34502, which then
        // becomes row 0.
        home.onSearchRequested("Esquina");
        assertEquals(List.of("34502"), correlatives(home));

        // The call and map buttons each start an activity with a tel: or geo: URI. Only the geo
        // URI's coordinate prefix is checked, so whatever follows the coordinates may vary.
        row(home, 0).findViewById(R.id.do_call).performClick();
        assertEquals("tel:+56 2 2777 1234", shadowOf(home).getNextStartedActivity().getDataString());
        row(home, 0).findViewById(R.id.do_open_map).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("geo:-33.419000,-70.660000"));
    }

    @Test
    public void deliveredWithPhotoAndPaymentAndCancelledWithReasonReachTheServer() throws Exception {
        CarrierHomeActivity home = home();
        // Without the sorted_invoices override the home keeps positional order: 34501, 34502,
        // 8801.
        assertEquals(List.of("34501", "34502", "8801"), correlatives(home));

        row(home, 0).findViewById(R.id.do_delivery).performClick();
        DeliveryFormActivity form = startNext(home);
        form.findViewById(R.id.add_image).performClick();
        photographed(form, "Factura 34501");
        String photo = form.getPhotos().get(0);
        // The device copy of the photo is read now, so its bytes can be compared with what the
        // server stores.
        byte[] shot = Files.readAllBytes(form.photoFile(photo).toPath());

        // The payment screen is opened only after debts exist in the local database.
        waitFor(() -> db().getDebtDao().count() > 0);
        form.findViewById(R.id.add_payment).performClick();
        Activity payment = startNext(form);
        ((EditText) payment.findViewById(R.id.amount)).setText("20000");
        payment.findViewById(R.id.fab).performClick();
        assertTrue(payment.isFinishing());
        // Saving the payment finishes its screen and starts the payment upload service, which is
        // run by hand; the test then waits for a server payment tied to invoice 7001.
        Intent paymentUpload = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UploadPaymentsService_.class, paymentUpload).create().startCommand(0, 1);
        waitFor(() -> api.rows("payments").anyMatch(p -> p.has("invoice_id") && p.get("invoice_id").getAsLong() == 7001));

        shadowOf(form).clickMenuItem(R.id.action_done);
        // The delivery completes only with a fix, so fixes keep coming until the form finishes;
        // the latitude asserted below is that fix's, -33.4451.
        nearThirdClient(form::isFinishing);
        uploadDeliveries();
        JsonObject delivered = dispatchInvoice(401);
        assertEquals("delivered", delivered.get("result").getAsString());
        assertEquals(-33.4451, delivered.get("latitude").getAsDouble(), 1e-6);
        assertEquals(1, delivered.getAsJsonArray("_images").size());
        String key = delivered.getAsJsonArray("_images").get(0).getAsString();
        // The server key ends in "_" plus the photo's local name, and fetching it from the test
        // server's s3 path returns the exact bytes taken on the device.
        assertTrue(key, key.endsWith("_" + photo));
        assertArrayEquals(shot, new URL(api.baseUrl() + "s3/autoventa-uploads/" + key).openStream().readAllBytes());

        row(home, 1).findViewById(R.id.do_delivery).performClick();
        form = startNext(home);
        ((Spinner) form.findViewById(R.id.dispatch_result)).setSelection(1);
        shadowOf(form).clickMenuItem(R.id.action_done);
        assertEquals("Seleccione el motivo del rechazo.", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.cancellation_type)).setSelection(2);
        shadowOf(form).clickMenuItem(R.id.action_done);
        nearThirdClient(form::isFinishing);
        uploadDeliveries();
        JsonObject cancelled = dispatchInvoice(402);
        assertEquals("cancelled", cancelled.get("result").getAsString());
        assertEquals(2, cancelled.get("cancellation_type_id").getAsLong());
        // The home's second item is marked cancelled once the upload is reflected on the device.
        waitFor(() -> home.adapter.getItems().get(1).isCancelled());

        // the rejected 5 boxes of cola come back: the products reception counts them
        shadowOf(home).clickMenuItem(R.id.prebalance_products_reception);
        ListView reception = ((Activity) startNext(home)).findViewById(R.id.balance_report_list_view);
        waitFor(() -> reception.getAdapter().getCount() > 0);
        List<String> values = new ArrayList<>();
        // Values are read through the adapter's getView, so rows that the ListView hasn't laid out
        // are counted too.
        for (int i = 0; i < reception.getAdapter().getCount(); i++)
            values.add(((TextView) reception.getAdapter().getView(i, null, reception).findViewById(R.id.balance_report_value)).getText().toString());
        assertTrue(values.toString(), values.contains("5.0 Caja x12"));
    }

    @Test
    public void returnOfTwoLinesIsRegisteredAndUploadedAfterTheDelivery() {
        CarrierHomeActivity home = home();
        row(home, 0).findViewById(R.id.do_delivery).performClick();
        DeliveryFormActivity form = startNext(home);
        form.findViewById(R.id.add_return).performClick();
        AddReturnActivity returns = startNext(form);
        RecyclerView lines = returns.findViewById(R.id.list);
        // The return lines fill in after the screen opens, so the test waits for both before
        // typing a quantity of 1 into each.
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            ((EditText) lines.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.quantity_to_return)).setText("1");
        }
        shadowOf(returns).clickMenuItem(R.id.action_done);
        // Done stores two local return lines. They reach the server as one pmu_returns row with
        // two lines only after the delivery itself is finished and uploaded.
        assertEquals(2, db().getPMUReturnLineDao().count());

        shadowOf(form).clickMenuItem(R.id.action_done);
        nearThirdClient(form::isFinishing);
        uploadDeliveries();
        waitFor(() -> api.rows("pmu_returns").count() == 1);
        assertEquals(2, api.rows("pmu_returns").findFirst().get().getAsJsonArray("lines").size());
    }

    @Test
    public void clientDebtsShow() {
        CarrierHomeActivity home = home();
        // Tapping the client name on the first row opens that client's debts, titled with the
        // client's name and listing one debt.
        row(home, 0).findViewById(R.id.dispatch_client_name).performClick();
        ClientDebtsActivity_ debts = startNext(home);
        assertEquals("Almacén Don Pepe", debts.getTitle());
        ListView list = debts.findViewById(R.id.client_debts_list_view);
        waitFor(() -> list.getCount() == 1);
    }

    @Test
    public void routeMapListsTheDispatchPositions() {
        CarrierHomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_map_view);
        CarrierRouteMapActivity map = startNext(home);
        RecyclerView visits = map.findViewById(R.id.visits_rv);
        // One visit per dispatch: the first row is numbered "1." and its second line ends with the
        // coordinates to five decimals.
        assertEquals(3, visits.getAdapter().getItemCount());
        View first = visits.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1. Almacén Don Pepe", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertTrue(((TextView) first.findViewById(android.R.id.text2)).getText().toString().endsWith("(-33.41720, -70.64250)"));
    }
}
