package cl.quaravel.autoventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.quaravel.autoventa.calculator.RequestCalculator;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestDao;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;
import cl.quaravel.autoventa.service.GenerateRequestSuggestions;
import cl.quaravel.autoventa.view.activities.OfferDiscountActivity_;
import cl.quaravel.autoventa.view.activities.RequestFollowUpActivity;
import cl.quaravel.autoventa.view.activities.RequestFollowUpActivity_;
import cl.quaravel.autoventa.view.activities.RequestPriceListActivity;
import cl.quaravel.autoventa.view.activities.RequestPriceListActivity_;
import cl.quaravel.autoventa.view.activities.WebAppLinksActivity_;
import cl.quaravel.autoventa.view.activities.request.BatchesSelectionActivity_;
import cl.quaravel.autoventa.view.activities.request.CodeDiscountActivity;
import cl.quaravel.autoventa.view.activities.request.DefinePriceActivity;
import cl.quaravel.autoventa.view.activities.request.RequestAdditionalEditActivity_;
import cl.quaravel.autoventa.view.activities.request.RequestAvailablePromotionsActivity_;
import cl.quaravel.autoventa.view.activities.request.RequestDefineQuantitiesActivity_;
import cl.quaravel.autoventa.view.activities.request.SalesUnitDetailActivity;
import cl.quaravel.autoventa.view.activities.request.SuggestionsActivity_;
import cl.quaravel.autoventa.view.activities.request.UnvoicedRequestsActivity_;
import cl.quaravel.autoventa.view.activities.salesman.SalesmanHomeActivity;
import cl.quaravel.autoventa.view.activities.salesman.product.ProductDetailsActivity_;
import cl.quaravel.autoventa.ws.APIConf;

import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11-14, 16-19, 25, 27 and 28: the order's sub-screens, on an order of the route salesman. */
public class OrderSubScreensTest extends JobTest {

    private Activity home;

    /** A new order for the first seed client at its main address, as the order screen creates it. */
    private Request order() {
        home = login("ruta@autoventa.test", "ruta123");
        DaoSession ds = db();
        Request request = new Request();
        request.setClient(ds.getClientDao().queryBuilder().where(cl.quaravel.autoventa.db.ClientDao.Properties.Id.eq(1L)).unique());
        request.setDispatchAddress(ds.getDispatchAddressDao().load(1L));
        request.setToUpload(false);
        request.setAutoventa(false);
        ds.getRequestDao().insert(request);
        return request;
    }

    private RequestLine line(Request request, long pmuId, float quantity) {
        RequestLine line = new RequestLine();
        line.setRequest(request);
        line.setProductMeasurementUnit(db().getProductMeasurementUnitDao().load(pmuId));
        line.setQuantity(quantity);
        line.setPrice(quantity * cl.quaravel.autoventa.db.ProductRepository.getPriceForMUInRequest(db(), line.getProductMeasurementUnit(), request));
        line.setDiscount(0f);
        db().getRequestLineDao().insert(line);
        request.resetLines();
        return line;
    }

    private Intent intent(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Float) intent.putExtra((String) extras[i], (float) value);
            else if (value instanceof String) intent.putExtra((String) extras[i], (String) value);
            else intent.putExtra((String) extras[i], (Long) value);
        }
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void offersADiscountOrDefinesAPrice() {
        Request request = order();
        // allowed maximum: 10% (the channel's); the order's price list sells unit 1 at 1090 net
        Activity offer = start(intent(OfferDiscountActivity_.class, "maxDiscount", 0.1f, "productId", 1L,
                "discountOfferedPercentage", 0f, "priceListId", 1L));
        idle();
        type(offer, R.id.discount_percentage, "15");
        offer.findViewById(R.id.accept_dialog).performClick();
        assertFalse(offer.isFinishing());
        type(offer, R.id.discount_percentage, "5");
        offer.findViewById(R.id.accept_dialog).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
        assertEquals(0.05f, shadowOf(offer).getResultIntent().getFloatExtra("discount_offered", 0), 1e-6);

        Activity price = start(intent(DefinePriceActivity.class, "requestId", request.getAndroid_id(), "pmuId", 1L,
                "discountOfferedPercentage", 0f, "maxDiscountPercentage", 0.1f));
        type(price, R.id.new_price, "900");
        price.findViewById(R.id.accept_dialog).performClick();
        assertFalse(price.isFinishing());
        type(price, R.id.new_price, "1000");
        price.findViewById(R.id.accept_dialog).performClick();
        assertEquals((1090f - 1000f) / 1090f, shadowOf(price).getResultIntent().getFloatExtra("discount_offered", 0), 1e-5);

        Activity box = start(intent(SalesUnitDetailActivity.class, "requestId", request.getAndroid_id(), "pmuId", 2L,
                "discountOfferedPercentage", 0f));
        assertEquals("Neto por unidad: " + Utils.getAsLocaleCurrency(12500f / 12), text(box, R.id.um_net_price));
    }

    @Test
    public void choosesABatch() {
        Request request = order();
        BatchesSelectionActivity_ batches = start(intent(BatchesSelectionActivity_.class, "requestId", request.getAndroid_id(), "pmuId", 4L));
        ListView list = batches.findViewById(R.id.list);
        idle();
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) list.getChildAt(0).findViewById(R.id.batch_q)).setText("400");
        batches.findViewById(R.id.fab).performClick();
        assertFalse(batches.isFinishing()); // 330 in stock
        ((EditText) list.getChildAt(0).findViewById(R.id.batch_q)).setText("3");
        batches.findViewById(R.id.fab).performClick();
        assertTrue(batches.isFinishing());

        request.resetLines();
        RequestLine line = request.getLines().get(0);
        assertEquals(3f, line.getQuantity(), 0);
        assertEquals("L2501", line.getCompositions().get(0).getBatch());
        assertEquals(3f, line.getCompositions().get(0).getStock(), 0);
    }

    @Test
    public void showsProductDetailsFromTheServer() {
        order();
        Activity details = start(intent(ProductDetailsActivity_.class, "productId", 1L));
        waitFor(() -> details.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("Andina", text(details, R.id.product_brand));
        assertEquals("Embotelladora Andina", text(details, R.id.product_supplier));
    }

    @Test
    public void editsTheOrderHeader() {
        Request request = order();
        Activity header = start(intent(RequestAdditionalEditActivity_.class, "requestAndroidId", request.getAndroid_id()));
        ((Spinner) header.findViewById(R.id.payment_conditions_spinner)).setSelection(2);
        ((Spinner) header.findViewById(R.id.document_type_spinner)).setSelection(1);
        ((Spinner) header.findViewById(R.id.assigned_warehouse_spinner)).setSelection(2);
        idle();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 7);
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

        Request saved = db().getRequestDao().load(request.getAndroid_id());
        saved.refresh();
        assertEquals(String.format("%1$tY/%1$tm/%1$td", date), saved.getDispatch_date());
        assertEquals("OC-77", saved.getPurchase_order());
        assertNotNull(saved.getPo_expiration_date());
        assertEquals(db().getPaymentConditionDao().loadAll().get(1).getId(), saved.getPayment_condition_id());
        assertEquals("receipt", saved.getSales_document_type());
        assertEquals(Long.valueOf(2), saved.getAssigned_warehouse_id());
    }

    @Test
    public void listsTheAvailablePromotions() {
        Request request = order();
        Activity promotions = start(intent(RequestAvailablePromotionsActivity_.class, "requestId", request.getAndroid_id()));
        ListView list = promotions.findViewById(R.id.request_available_promotions_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        TextView condition = ((View) row.findViewById(R.id.conditions_wrapper)).findViewById(R.id.condition_explanation);
        assertTrue(condition.getText().toString(), condition.getText().toString().contains("Bebida Cola 1,5 L"));
    }

    @Test
    public void appliesACodeDiscount() {
        Request request = order();
        line(request, 2, 1); // 12500 net: above the code's minimum of 5000
        CodeDiscountActivity code = start(intent(CodeDiscountActivity.class, "requestId", request.getAndroid_id()));
        for (String typed : new String[]{"NOEXISTE", "VERANO10"}) {
            assertFalse(code.isFinishing());
            type(code, R.id.code_search_text, typed);
            code.findViewById(R.id.code_search_button).performClick();
            waitFor(() -> code.findViewById(R.id.progress).getVisibility() == View.GONE);
            if (typed.equals("NOEXISTE")) {
                assertEquals("Código no válido", ((EditText) code.findViewById(R.id.code_search_text)).getError().toString());
                assertNull(db().getRequestDao().load(request.getAndroid_id()).getCode_discount_id());
            }
        }
        assertTrue(code.isFinishing());
        Request saved = db().getRequestDao().load(request.getAndroid_id());
        saved.refresh();
        assertEquals(Long.valueOf(1), saved.getCode_discount_id());
        DaoSession ds = db();
        float net = RequestCalculator.getNetPriceExcludingShipping(ds, saved) + RequestCalculator.getShippingFee(ds, saved);
        assertEquals(0.1f * net, saved.getDiscount(), 0.01);
    }

    @Test
    public void listsSuggestionsAndAddsOne() {
        Request request = order();
        Robolectric.buildIntentService(GenerateRequestSuggestions.class, intent(GenerateRequestSuggestions.class, "requestId", request.getAndroid_id()))
                .handleIntent();
        SuggestionsActivity_ suggestions = start(intent(SuggestionsActivity_.class, "requestId", request.getAndroid_id()));
        RecyclerView list = suggestions.findViewById(R.id.suggestions_recicler_view);
        idle();
        List<RequestSuggestion> offered = cl.quaravel.autoventa.db.RequestManager.getSuggestions(db(), request);
        assertEquals(offered.size(), list.getAdapter().getItemCount());
        assertTrue(offered.stream().anyMatch(s -> s.getOrigin().equals(RequestSuggestion.ORIGIN_FAVORITE)));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(suggestions).getNextStartedActivity();
        assertEquals(RequestDefineQuantitiesActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(offered.get(0).getProductMeasurementUnit().getProduct_id(), next.getSerializableExtra("productId"));
    }

    @Test
    public void showsThePriceList() {
        Request request = order();
        Activity prices = start(intent(RequestPriceListActivity_.class, RequestPriceListActivity.PARAM_REQUEST_ID, request.getAndroid_id()));
        ListView list = prices.findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Lista general", prices.getTitle().toString());
    }

    @Test
    public void followsUpASentOrder() {
        home = login("ruta@autoventa.test", "ruta123");
        Request sent = db().getRequestDao().queryBuilder().where(RequestDao.Properties.Id.eq(5001L)).unique();
        Activity followUp = start(intent(RequestFollowUpActivity_.class, RequestFollowUpActivity.EXTRA_REQUEST_ANDROID_ID, sent.getAndroid_id()));
        waitFor(() -> followUp.findViewById(R.id.progress).getVisibility() == View.GONE);
        ListView invoices = followUp.findViewById(R.id.invoices_lv);
        ListView comments = followUp.findViewById(R.id.comments_lv);
        assertEquals(1, invoices.getAdapter().getCount());
        assertEquals(34501, ((cl.quaravel.autoventa.db.dao.Invoice) invoices.getAdapter().getItem(0)).getCorrelative().intValue());
        assertEquals("Facturado y programado para despacho",
                ((cl.quaravel.autoventa.db.dao.RequestFollowUpComment) comments.getAdapter().getItem(0)).getComment());
    }

    @Test
    public void listsUnvoicedOrders() {
        home = login("ruta@autoventa.test", "ruta123");
        Activity unvoiced = start(intent(UnvoicedRequestsActivity_.class));
        ListView list = unvoiced.findViewById(R.id.requests_list_view);
        assertEquals(1, list.getAdapter().getCount()); // of the salesman's sent orders, only 5004 is not billed
        assertEquals(Long.valueOf(5004), ((Request) list.getAdapter().getItem(0)).getId());
    }

    @Test
    public void opensTheStatisticsLinks() {
        Request request = order();
        Activity links = start(intent(WebAppLinksActivity_.class, "wsURL", String.format("%s/clients/%d/addresses/%d/webapp/statistics/links",
                APIConf.getAPIBaseUrl(), request.getClient().getId(), request.getDispatch_address_id())));
        waitFor(() -> links.findViewById(R.id.progress).getVisibility() == View.GONE);
        ListView list = links.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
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
        assertEquals(3, statsList.getAdapter().getCount());
    }
}

