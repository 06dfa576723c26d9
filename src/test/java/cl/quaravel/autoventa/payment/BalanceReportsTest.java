/*
 * Checks that each balance report screen lists the figures the test server holds and sends the
 * same row to the printer. A printer service is bound and chosen in preferences before each test,
 * and its output is read back from a temporary file. Both tests set up server data first, start
 * the report screens and compare their rows with rows built by the test in one fixed two-column
 * layout. The salesman test also posts a replacement straight to the server, as another device
 * would.
 */
package cl.quaravel.autoventa.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.AVVault;
import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.LocalStatisticsManager;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.StatListItemInterface;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.ws.APIConf;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.service.PosprinterService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The balance reports show what the server reports and print it. */
public class BalanceReportsTest extends JobTest {
    private static final String PRODUCT = "Bebida Cola 1,5 L", MU = "Unidad";   // product measurement unit 1
    private final Application app = RuntimeEnvironment.getApplication();
    private File printed;

    @Before
    public void printer() throws IOException {
        // Binds the printer service component so the app's bind request for it gets this service's
        // binder instead of a real device connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PosprinterService.class),
                Robolectric.setupService(PosprinterService.class).onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // A chosen Bluetooth printer in the preferences is what the print action is expected to
        // use.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bt_printer", "00:11:22:33:44:55").commit();
        printed = File.createTempFile("balance", ".out");
        // The test reads the printed bytes back from this temporary file.
        System.setProperty("posprinter.output", printed.getPath());
    }

    @Test
    public void salesmanReportsShowTheServerFiguresAndPrint() throws IOException {
        login("van@autoventa.test", "van123");
        // today's figures: one replacement and one collected payment
        post("productreplacements", "{\"pmu_id\":1,\"dispatch_address_id\":3,\"quantity\":2,\"fingerprint\":\"r1\"}");
        // Sets payment 6002's creation time to today at 10:00, so it falls into today's collected
        // payments instead of an earlier day.
        api.rows("payments").filter(p -> p.get("id").getAsLong() == 6002).forEach(p -> p.addProperty("created_at", LocalDate.now() + "T10:00:00-0300"));
        JsonObject truck = api.rows("product_in_warehouses").filter(p -> p.get("id").getAsLong() == 6).findFirst().get();

        // The order must follow the report items from getItems: stock on the truck, the user's
        // assigned stock, the 2 units just replaced, then the cash collected, formatted with the
        // same currency helper as the screen.
        String[] expected = {row(PRODUCT, truck.get("stock").getAsDouble() + " " + MU), row(PRODUCT, truck.get("user_stock_assignment").getAsDouble() + " " + MU),
                row(PRODUCT, "2.0 " + MU), row("Efectivo", Utils.getAsLocaleCurrency(62253f))};
        List<StatListItemInterface> reports = LocalStatisticsManager.getItems(LocalStatisticsManager.TYPE_SALESMAN_SATISTICS);
        // Four reports are expected, one for each expected row.
        assertEquals(expected.length, reports.size());
        for (int i = 0; i < expected.length; i++) {
            // Each report's activity is started and checked against the row at the same index, so
            // a change in report order breaks the test.
            assertShownAndPrinted(start(new Intent(app, reports.get(i).getActivityClass())), expected[i]);
        }
    }

    @Test
    public void carrierPreSettlementReportsShowTheServerFiguresAndPrint() throws IOException {
        Activity home = login("chofer@autoventa.test", "chofer123");
        shadowOf(home).clickMenuItem(R.id.prebalance_products_reception);
        // nothing of the active dispatch is delivered yet: all its quantity of the product is pending
        double pending = api.rows("requests").filter(r -> r.get("id").getAsLong() <= 5003).flatMap(r -> r.getAsJsonArray("lines").asList().stream())
                .map(l -> l.getAsJsonObject()).filter(l -> l.get("product_measurement_unit_id").getAsLong() == 1).mapToDouble(l -> l.get("quantity").getAsDouble()).sum();
        // The sum is cast to float before it becomes text, so a double like 0.30000000000000004
        // prints as "0.3", the way a float figure would.
        assertShownAndPrinted(startNext(home), row(PRODUCT, (float) pending + " " + MU));

        shadowOf(home).clickMenuItem(R.id.prebalance_settlement);
        Activity settlement = startNext(home);
        // This screen is only checked for its title, not its rows.
        assertEquals("Pre-Rendición recaudación", settlement.getTitle().toString());
    }

    private static String row(String data, String value) {
        // Pads or cuts the label to exactly 38 characters, then adds two spaces and the value.
        // "Efectivo" gets 30 trailing spaces, and a longer label is cut at 38, so screen rows and
        // printed rows compare in one layout.
        return String.format("%-38.38s  %s", data, value);
    }

    private void assertShownAndPrinted(Activity report, String expected) throws IOException {
        ListView list = report.findViewById(R.id.balance_report_list_view);
        // The list fills asynchronously, so the test waits for at least one row before reading it.
        waitFor(() -> list.getAdapter().getCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh with a null convertView and rebuilt with row() from its
            // label and value.
            View v = list.getAdapter().getView(i, null, list);
            shown.add(row(((TextView) v.findViewById(R.id.balance_report_data)).getText().toString(), ((TextView) v.findViewById(R.id.balance_report_value)).getText().toString()));
        }
        assertTrue(expected + " not in " + shown, shown.contains(expected));

        shadowOf(report).clickMenuItem(R.id.action_print);
        // Passes once the printed file contains the same formatted row.
        waitFor(() -> read().contains(expected));
    }

    private String read() {
        try {
            // ISO-8859-1 maps every byte to one character, so any printed bytes decode without
            // error.
            return new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What another device of the same user sent today. */
    private void post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(APIConf.getAPIBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Sends the token the logged-in app holds, so the server treats this as the same user.
        c.setRequestProperty("api-key", AVVault.getToken(app));
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 fails the test here, before the reports are checked.
        assertEquals(200, c.getResponseCode());
    }
}
