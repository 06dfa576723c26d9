/*
 * Robolectric tests, built on JobTest, that drive the route salesman's order screen and the
 * screens it opens: quantities, discount offers, defined prices, batches, header edits,
 * promotions, code discounts, suggestions, price list, follow-up, statistics and line removal.
 * Most tests call openOrder, which starts RequestDetailsActivity_ and takes the newest stored
 * Request as the one the screen created. Child screens are started from that order, and results
 * are checked through the stored lines, which line() reloads, or through the order's totals, which
 * figures() reads after bringing the order back. forResult stands in for result delivery between
 * activities started for a result.
 */
package cl.quaravel.autoventa.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.calculator.RequestCalculator;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestDao;
import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestFollowUpComment;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;
import cl.quaravel.autoventa.service.GenerateRequestSuggestions;
import cl.quaravel.autoventa.view.activities.RequestDetailsActivity_;
import cl.quaravel.autoventa.view.activities.request.RequestDefineQuantitiesActivity_;
import cl.quaravel.autoventa.view.activities.salesman.SalesmanHomeActivity;

import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The order's sub-screens, and removing a product, from an order of the route salesman. */
public class OrderSubScreensTest extends JobTest {

    /**
     * home and order are set by openOrder or directly by the tests that open a sent order; request
     * stays null in the tests that skip openOrder.
     */
    private Activity home;
    private RequestDetailsActivity_ order;
    private Request request;

    /** Logs in and opens a new order at the first client's main address, as the route card does. */
    private void openOrder() {
        // The single-argument form is what most tests use; the code-discount test on net and
        // shipping passes another address.
        openOrder(1L);
    }

    private void openOrder(long dispatchAddressId) {
        home = login("ruta@autoventa.test", "ruta123");
        // Starting with only a dispatch address makes the order screen create a new Request; the
        // newest one by Android_id is taken as that order.
        order = start(new Intent(home, RequestDetailsActivity_.class).putExtra("dispatchAddressId", dispatchAddressId));
        request = db().getRequestDao().queryBuilder().orderDesc(RequestDao.Properties.Android_id).limit(1).unique();
    }

    /** The quantities screen of a product of the order, as the catalogue and the order's lines open it. */
    private RequestDefineQuantitiesActivity_ quantities(long productId) {
        // Needs openOrder first, because request must already be set.
        return start(new Intent(order, RequestDefineQuantitiesActivity_.class).putExtra("productId", productId)
                .putExtra("requestAndroidId", request.getAndroid_id()));
    }

    /**
     * Clicks the item in the order's options menu and returns the activity that the click started.
     */
    private Activity menu(int item) {
        shadowOf(order).clickMenuItem(item);
        return startNext(order);
    }

    /** Starts what the activity asked for a result, lets it answer with the given action and hands the answer back. */
    private Activity forResult(Activity from, java.util.function.Consumer<Activity> answer) {
        // The intent is peeked before startNext consumes it, so receiveResult can match it. A
        // result is handed back only if the screen finished, so an answer that leaves the screen
        // open gives the caller nothing.
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity screen = startNext(from);
        answer.accept(screen);
        ShadowActivity result = shadowOf(screen);
        if (screen.isFinishing()) shadowOf(from).receiveResult(asked, result.getResultCode(), result.getResultIntent());
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Index 0 is the unit row; in these tests index 1 is the box of 12.
     */
    private static View row(Activity quantities, int index) {
        return ((ViewGroup) quantities.findViewById(R.id.quantity_request_lines)).getChildAt(index);
    }

    /**
     * resetLines drops greenDAO's cached list, so getLines reloads from the database. It returns
     * the first line and fails if the order has none.
     */
    private RequestLine line() {
        request.resetLines();
        return request.getLines().get(0);
    }

    @Test
    public void offersADiscountOrDefinesAPrice() {
        // 15% is over the allowed 10%, so the offer stays open; 5% is accepted. The line's
        // discount is 5% of 3 x 1090 = 3270.
        openOrder();
        Activity quantities = quantities(1L); // 1090 net a unit; allowed discount: the channel's 10%
        ((EditText) row(quantities, 0).findViewById(R.id.mu_quantity)).setText("2");
        quantities.findViewById(R.id.offer_discount).performClick();
        Activity offer = forResult(quantities, screen -> {
            idle();
            type(screen, R.id.discount_percentage, "15");
            screen.findViewById(R.id.accept_dialog).performClick();
            assertFalse(screen.isFinishing());
            type(screen, R.id.discount_percentage, "5");
            screen.findViewById(R.id.accept_dialog).performClick();
        });
        assertTrue(offer.isFinishing());
        assertEquals("5.00%", text(quantities, R.id.discount_percentage));
        ((EditText) row(quantities, 0).findViewById(R.id.mu_quantity)).setText("3"); // the offer stays
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        assertEquals(0.05f * 3270, line().getDiscount(), 0.01);

        // The minimum of 981 is 1090 less the allowed 10%. A price of 1000 gives 90 off each unit,
        // so 270 for three.
        quantities = quantities(1L);
        row(quantities, 0).findViewById(R.id.mu_unit_price).performLongClick();
        forResult(quantities, screen -> {
            type(screen, R.id.new_price, "900");
            screen.findViewById(R.id.accept_dialog).performClick();
            assertFalse(screen.isFinishing()); // below the minimum of 981
            type(screen, R.id.new_price, "1000");
            screen.findViewById(R.id.accept_dialog).performClick();
        });
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        assertEquals(90f * 3, line().getDiscount(), 0.01);

        quantities = quantities(1L);
        row(quantities, 1).findViewById(R.id.pmu_sell_unit_price).performClick(); // the box of 12
        Activity box = startNext(quantities);
        // The box shows the same fraction off, 90/1090 of 12500, divided by its 12 units.
        assertEquals("Neto por unidad: " + Utils.getAsLocaleCurrency(12500f * (1 - 90f / 1090) / 12), text(box, R.id.um_net_price));
    }

    @Test
    public void choosesABatchAndShowsTheProduct() {
        // The preference must be set before the quantities screen opens, so its rows offer sales
        // by batch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("batch_selection", true).commit();
        openOrder();
        Activity quantities = quantities(3L);
        quantities.findViewById(R.id.request_define_quantity_product_details).performClick();
        Activity details = startNext(quantities);
        // The details screen loads in the background, so the test waits until its progress view is
        // gone.
        waitFor(() -> details.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("Crujiente", text(details, R.id.product_brand));
        assertEquals("Snacks del Sur", text(details, R.id.product_supplier));

        row(quantities, 0).findViewById(R.id.sales_by_batches).performClick();
        Activity batches = startNext(quantities);
        ListView list = batches.findViewById(R.id.list);
        idle();
        assertEquals(1, list.getAdapter().getCount()); // L2501, in both warehouses
        ((EditText) list.getChildAt(0).findViewById(R.id.batch_q)).setText("400");
        batches.findViewById(R.id.fab).performClick();
        assertFalse(batches.isFinishing()); // 330 in stock
        ((EditText) list.getChildAt(0).findViewById(R.id.batch_q)).setText("3");
        batches.findViewById(R.id.fab).performClick();
        assertTrue(batches.isFinishing());
        // The accepted 3 becomes the line's quantity, taken entirely from the one batch.
        assertEquals(3f, line().getQuantity(), 0);
        assertEquals("L2501", line().getCompositions().get(0).getBatch());
        assertEquals(3f, line().getCompositions().get(0).getStock(), 0);
    }

    @Test
    public void editsTheOrderHeader() {
        openOrder();
        order.findViewById(R.id.request_additional_wrapper).performClick();
        // Spinner positions map as follows: position 2 of the payment conditions to the second
        // stored condition (index 1), position 1 of the document type to "receipt", and position 2
        // of the warehouses to id 2.
        Activity header = startNext(order);
        ((Spinner) header.findViewById(R.id.payment_conditions_spinner)).setSelection(2);
        ((Spinner) header.findViewById(R.id.document_type_spinner)).setSelection(1);
        ((Spinner) header.findViewById(R.id.assigned_warehouse_spinner)).setSelection(2);
        idle();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 7);
        // Both date fields get the same date, which is why the purchase order's expiry later
        // equals the dispatch date.
        for (int field : new int[]{R.id.request_edit_dispatch_date, R.id.request_oc_expiration_date}) {
            header.findViewById(field).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        type(header, R.id.request_purchase_order, "OC-77");
        header.findViewById(R.id.button_confirm).performClick();
        assertTrue(header.isFinishing());

        request.refresh();
        // Dates are stored as year/month/day with two-digit month and day.
        assertEquals(String.format("%1$tY/%1$tm/%1$td", date), request.getDispatch_date());
        assertEquals("OC-77", request.getPurchase_order());
        assertEquals(request.getDispatch_date(), request.getPo_expiration_date());
        assertEquals(db().getPaymentConditionDao().loadAll().get(1).getId(), request.getPayment_condition_id());
        assertEquals("receipt", request.getSales_document_type());
        assertEquals(Long.valueOf(2), request.getAssigned_warehouse_id());
    }

    @Test
    public void listsTheAvailablePromotions() {
        openOrder();
        Activity promotions = menu(R.id.action_promotions);
        ListView list = promotions.findViewById(R.id.request_available_promotions_list);
        // Only one promotion applies, and its condition text names the cola.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        TextView condition = ((View) row.findViewById(R.id.conditions_wrapper)).findViewById(R.id.condition_explanation);
        assertTrue(condition.getText().toString(), condition.getText().toString().contains("Bebida Cola 1,5 L"));
    }

    @Test
    public void appliesACodeDiscountAndRefusesAnUnknownOne() {
        openOrder();
        Activity quantities = quantities(1L);
        ((EditText) row(quantities, 1).findViewById(R.id.mu_quantity)).setText("2"); // boxes of 12500, above the code's minimum
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        Activity code = menu(R.id.action_code_discount);
        // The unknown code must leave the screen open, show the error and leave the order without
        // a code; the valid code then closes the screen.
        for (String typed : new String[]{"NOEXISTE", "VERANO10"}) {
            assertFalse(code.isFinishing());
            type(code, R.id.code_search_text, typed);
            code.findViewById(R.id.code_search_button).performClick();
            waitFor(() -> code.findViewById(R.id.progress).getVisibility() == View.GONE);
            if (typed.equals("NOEXISTE")) {
                assertEquals("Código no válido", ((EditText) code.findViewById(R.id.code_search_text)).getError().toString());
                request.refresh();
                assertNull(request.getCode_discount_id());
            }
        }
        assertTrue(code.isFinishing());
        request.refresh();
        assertEquals(Long.valueOf(1), request.getCode_discount_id());
        DaoSession ds = db();
        // The code's 10% is taken on the net, excluding shipping, plus the shipping fee.
        float net = RequestCalculator.getNetPriceExcludingShipping(ds, request) + RequestCalculator.getShippingFee(ds, request);
        assertEquals(0.1f * net, request.getDiscount(), 0.01);

        // taxes (IVA 19%, ILA 18%) and total follow the discounted net: 25000 - 2500
        assertEquals(figures(22500f, 4050f, 4275f, 30825f), figures());
    }

    @Test
    public void takesACodeDiscountOnNetAndShippingOffTheOtherTaxes() {
        // Three products are entered one after another, each through its own quantities screen and
        // first row.
        openOrder(2L); // La Esquina: 10 colas (3% client discount), 10 waters, 6 papas with 50 shipping each
        for (long product = 1; product <= 3; product++) {
            Activity quantities = quantities(product);
            ((EditText) row(quantities, 0).findViewById(R.id.mu_quantity)).setText(product == 3 ? "6" : "10");
            quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        }
        Activity code = menu(R.id.action_code_discount);
        type(code, R.id.code_search_text, "VERANO10");
        code.findViewById(R.id.code_search_button).performClick();
        // Only a valid code closes the screen, so the test waits for that instead of for a
        // progress view.
        waitFor(code::isFinishing);
        request.refresh();
        assertEquals(2412.6f, request.getDiscount(), 0.01); // 10% of 23826 net + 300 shipping
        // ILA 18% of the cola's 10573 less 10%; IVA 19% of 24126 - 2412.6 = 21713.4; 21713 + 1713 + 4125 = 27551
        assertEquals(figures(21713f, 1713f, 4125f, 27551f), figures());
    }

    /**
     * Expected values are formatted the way the screen shows them, with ILA first and IVA second,
     * as the taxes rows are ordered.
     */
    private static List<String> figures(float net, float ila, float iva, float total) {
        return List.of(Utils.getAsLocaleCurrency(net), "ILA " + Utils.getAsLocaleCurrency(ila),
                "IVA " + Utils.getAsLocaleCurrency(iva), Utils.getAsLocaleCurrency(total));
    }

    /** The order screen's net (shipping in, discount off), taxes and total, after coming back to it. */
    private List<String> figures() {
        // The order is brought back first so that its totals reflect lines and codes saved by
        // other screens.
        reshown(order);
        ViewGroup taxes = order.findViewById(R.id.taxes_wrapper);
        return List.of(text(order, R.id.request_total_net),
                text(taxes.getChildAt(0), R.id.tax_name) + " " + text(taxes.getChildAt(0), R.id.tax_mount),
                text(taxes.getChildAt(1), R.id.tax_name) + " " + text(taxes.getChildAt(1), R.id.tax_mount),
                text(order, R.id.request_total));
    }

    @Test
    public void listsSuggestionsAndAddsOne() {
        openOrder();
        Intent generate; // the order screen asks for its suggestions
        // Other services started with the order are skipped until the suggestions one is found;
        // the loop relies on the order screen having started it.
        do generate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!generate.getComponent().getClassName().equals(GenerateRequestSuggestions.class.getName()));
        // Runs the suggestions service synchronously, so the suggestions are stored before the
        // menu opens.
        Robolectric.buildIntentService(GenerateRequestSuggestions.class, generate).handleIntent();

        Activity suggestions = menu(R.id.action_suggestions);
        RecyclerView list = suggestions.findViewById(R.id.suggestions_recicler_view);
        idle();
        List<RequestSuggestion> offered = RequestManager.getSuggestions(db(), request);
        assertEquals(offered.size(), list.getAdapter().getItemCount());
        assertTrue(offered.stream().anyMatch(s -> s.getOrigin().equals(RequestSuggestion.ORIGIN_FAVORITE)));

        // Clicking the first row assumes the list shows suggestions in the order getSuggestions
        // returns them, so offered.get(0) is the product that gets added.
        list.getChildAt(0).performClick();
        Activity quantities = startNext(suggestions);
        ((EditText) row(quantities, 0).findViewById(R.id.mu_quantity)).setText("1");
        quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        Long added = offered.get(0).getProductMeasurementUnit().getProduct_id();
        assertEquals(added, line().getProductMeasurementUnit().getProduct_id());
        assertTrue(RequestManager.getSuggestions(db(), request).stream() // used
                .noneMatch(s -> s.getProductMeasurementUnit().getProduct_id().equals(added)));
    }

    @Test
    public void showsThePriceList() {
        openOrder();
        Activity prices = menu(R.id.action_price_list);
        ListView list = prices.findViewById(R.id.list);
        // The general price list has four rows and gives the screen its title.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Lista general", prices.getTitle().toString());
    }

    @Test
    public void followsUpASentOrder() {
        home = login("ruta@autoventa.test", "ruta123");
        // A sent order is opened by its requestAndroidId rather than by an address, so no new
        // Request is created.
        Request sent = db().getRequestDao().queryBuilder().where(RequestDao.Properties.Id.eq(5001L)).unique();
        order = start(new Intent(home, RequestDetailsActivity_.class).putExtra("requestAndroidId", sent.getAndroid_id()));
        order.findViewById(R.id.request_billing_status_wrapper).performClick();
        Activity followUp = startNext(order);
        waitFor(() -> followUp.findViewById(R.id.progress).getVisibility() == View.GONE);
        ListView invoices = followUp.findViewById(R.id.invoices_lv);
        ListView comments = followUp.findViewById(R.id.comments_lv);
        assertEquals(1, invoices.getAdapter().getCount());
        // The follow-up lists one invoice, with correlative 34501, and its comment.
        assertEquals(34501, ((Invoice) invoices.getAdapter().getItem(0)).getCorrelative().intValue());
        assertEquals("Facturado y programado para despacho", ((RequestFollowUpComment) comments.getAdapter().getItem(0)).getComment());
    }

    @Test
    public void listsUnvoicedOrders() {
        home = login("ruta@autoventa.test", "ruta123");
        shadowOf(home).clickMenuItem(R.id.show_unvoiced_menu);
        Activity unvoiced = startNext(home);
        ListView list = unvoiced.findViewById(R.id.requests_list_view);
        assertEquals(1, list.getAdapter().getCount()); // of the salesman's sent orders, only 5004 is not billed
        assertEquals(Long.valueOf(5004), ((Request) list.getAdapter().getItem(0)).getId());
    }

    @Test
    public void opensTheStatisticsLinks() {
        openOrder();
        Activity links = menu(R.id.action_client_statistics);
        waitFor(() -> links.findViewById(R.id.progress).getVisibility() == View.GONE);
        ListView list = links.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // The first link opens the browser with the order's client and address in the query.
        list.performItemClick(null, 0, 0);
        Intent browser = shadowOf(links).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().contains("client=1&address=1"));

        // the drawer's statistics add the local reports
        NavigationView drawer = home.findViewById(R.id.nav_view);
        ((SalesmanHomeActivity) home).onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_stats));
        Activity stats = startNext(home);
        waitFor(() -> stats.findViewById(R.id.progress).getVisibility() == View.GONE);
        ListView statsList = stats.findViewById(R.id.list);
        assertEquals("Pre-Rendición recaudación", statsList.getAdapter().getItem(0).toString());
        // Three rows, the first being a local report.
        assertEquals(3, statsList.getAdapter().getCount());
    }

    /** Whether the quantities screen's menu offers deleting the product. */
    private static boolean deletable(Activity quantities) {
        // Building a MenuBuilder and calling onCreateOptionsMenu reads what the screen would offer
        // without needing a toolbar.
        Menu menu = new MenuBuilder(quantities);
        quantities.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_delete) != null;
    }

    @Test
    public void removesAProductFromTheOrder() {
        openOrder();
        for (long product : new long[]{1L, 2L}) {
            Activity quantities = quantities(product);
            assertFalse(deletable(quantities)); // not on the order yet
            ((EditText) row(quantities, 0).findViewById(R.id.mu_quantity)).setText(product == 1L ? "2" : "5");
            quantities.findViewById(R.id.request_define_quantities_fab).performClick();
        }
        reshown(order);
        ListView lines = order.findViewById(R.id.request_edit_request_lines_lv);
        assertEquals(2, lines.getAdapter().getCount());
        // 2 x 1090 + 5 x 590 = 5130, rounded and formatted like the screen.
        assertEquals(Utils.getAsLocaleCurrency(Utils.getRoundedValue(2 * 1090 + 5 * 590)), text(order, R.id.request_total_net));

        // The first line is product 1; deleting it from the menu closes the quantities screen.
        lines.performItemClick(null, 0, 0);
        Activity quantities = startNext(order);
        assertTrue(deletable(quantities));
        shadowOf(quantities).clickMenuItem(R.id.action_delete);
        assertTrue(quantities.isFinishing());
        reshown(order);
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals(Long.valueOf(2), line().getProductMeasurementUnit().getProduct_id());
        // Only the 5 x 590 = 2950 of product 2 remains.
        assertEquals(Utils.getAsLocaleCurrency(Utils.getRoundedValue(5 * 590)), text(order, R.id.request_total_net));
    }
}
