/*
 * Tests the entity relations and the repository queries directly against a test database, with no
 * screens involved. setUp opens TestDb, installs an empty SessionUser and seeds data: three price
 * lists, two clients (one with its own price list) and four dispatch addresses. The addresses'
 * main, legal, excluded and price-list values drive the address and price-list checks. tearDown
 * clears the session user and resets the database, so each test starts from that seed. Small
 * factory helpers build entities with only the fields the tests use, and the id helpers turn
 * results into lists compared in order.
 */
package cl.quaravel.autoventa.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.BonusLine;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductCategory;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.VolumeDiscountSection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The entities' relations and the repository queries that the order, route and upload jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private DaoSession ds;

    @Before
    public void setUp() throws Exception {
        ds = TestDb.open();
        // An empty session user is installed because the dispatch-date check reads its settings,
        // and tearDown must clear it again.
        SessionHelper.setSessionUser(new SessionUser());
        ds.getPriceListDao().insertInTx(new PriceList(1L, "Base", true, false), new PriceList(2L, "Cliente", false, false),
                new PriceList(3L, "Local", false, false));
        // Client 501 has price list 2; client 502 has none, so its addresses fall back to the
        // default list.
        ds.getClientDao().insert(client(501L, "Almacén Sur", 2L));
        ds.getClientDao().insert(client(502L, "Kiosco Norte", null));
        // Address 10 is 501's main address with list 3, 11 is legal and excluded, 12 is neither,
        // and 20 is 502's main address.
        ds.getDispatchAddressDao().insertInTx(address(10L, 501L, "Local", true, null, null, 3L),
                address(11L, 501L, "Casa matriz", null, true, true, null), address(12L, 501L, "Bodega", false, null, null, null),
                address(20L, 502L, "Kiosco", true, null, null, null));
    }

    @After
    public void tearDown() throws Exception {
        SessionHelper.clearSessionUser();
        TestDb.reset();
    }

    @Test
    public void orderRoundTripWithPriceListTotalsAndAddresses() {
        ds.getProductCategoryDao().insert(new ProductCategory(7L, "Bebidas", null));
        ds.getMeasurementUnitDao().insertInTx(new MeasurementUnit(1L, "Caja", false), new MeasurementUnit(2L, "Unidad", true));
        ds.getProductDao().insertInTx(product(1L, "Té", false, 7L), product(2L, "Libro", true, null));
        // A 10% ILA tax on product 1 only; product 2 is exempt.
        ds.getProductTaxDao().insert(new ProductTax(null, 1L, "ILA", 10f, 27L));
        ds.getProductMeasurementUnitDao().insertInTx(pmu(100L, 1L, 1L), pmu(101L, 1L, 2L), pmu(102L, 2L, 2L));
        Request request = new Request();
        request.setClient_android_id(ds.getClientDao().queryBuilder().where(ClientDao.Properties.Id.eq(501L)).unique().getAndroid_id());
        request.setDispatch_address_id(10L);
        ds.getRequestDao().insert(request);
        ds.getRequestLineDao().insertInTx(line(request, 100L, 1000f, 100f, 50f), line(request, 102L, 300f, null, 0f));
        BonusLine bonus = new BonusLine();
        bonus.setRequest(request);
        bonus.setProductMeasurementUnit(ds.getProductMeasurementUnitDao().load(101L));
        bonus.setQuantity(3);
        ds.getBonusLineDao().insert(bonus);
        // Clearing the session drops cached entities, so what follows is loaded from the database
        // and tests the stored relations, not the objects in memory.
        ds.clear();

        Product product = ds.getProductDao().load(1L);
        assertEquals(2, product.getProductMeasurementUnits().size());
        assertEquals("Caja", product.getAvailableMeasurementUnits().get(0).getName());
        assertEquals("Bebidas", product.getProductCategory().getName());
        assertEquals("ILA", product.getTaxesInDB().get(0).getName());

        Request loaded = ds.getRequestDao().load(request.getAndroid_id());
        assertEquals("Almacén Sur", loaded.getClient().getName());
        assertEquals("Té", loaded.getLines().get(0).getProductMeasurementUnit().getProduct().getName());
        // The bonus composition maps PMU 101 to its quantity, 3.
        assertEquals(3f, loaded.getBonusLinePMUComposition().get(101L), 0f);
        // Address 10 has its own list, so "Local" wins. Address 12 has none and falls back to the
        // client's "Cliente". Address 20's client has none either, so "Base" is used.
        assertEquals("Local", RequestRepository.getPriceList(loaded).getName());

        // Worked totals: net 1000-100 = 900; ILA 10% of 900 = 90; IVA 19% of 900 plus the 50 fee =
        // 180.5; with the exempt 300 the total is 1520.5. The net excluding shipping is 900, so it
        // counts neither the fee nor the exempt line.
        HashMap<String, Float> taxes = RequestRepository.getTotalTaxesByType(ds, loaded);
        assertEquals(90f, taxes.get("ILA"), 0.01f);
        assertEquals((900f + 50f) * 0.19f, taxes.get("IVA"), 0.01f);
        assertEquals(900f, RequestRepository.getRequestNetPriceExcludingShipping(ds, loaded), 0.01f);
        assertEquals(900f + 50f + 90f + 180.5f + 300f, RequestRepository.getRequestTotalAmount(ds, loaded), 0.01f);
        assertEquals(300f, RequestRepository.getTotalExemptPriceForProductInRequest(ds, ds.getProductDao().load(2L), loaded), 0.01f);

        Client client = ClientRepository.loadOneBiId(context, 501L);
        // Dispatch addresses are 10 and 12; 11, flagged excluded, is left out.
        assertEquals(ids(10L, 12L), ids(ClientRepository.findAddressesForDispatch(context, client)));
        assertEquals(10L, (long) ClientRepository.findMainAddress(context, client).getId());
        assertEquals(11L, (long) ClientRepository.findLegalAddress(context, client).getId());
        loaded.setDispatchAddress(ds.getDispatchAddressDao().load(12L));
        assertEquals("Cliente", RequestRepository.getPriceList(loaded).getName());
        loaded.setDispatchAddress(ds.getDispatchAddressDao().load(20L));
        assertEquals("Base", RequestRepository.getPriceList(loaded).getName());
    }

    @Test
    public void volumeDiscountAndMinimumDispatchDate() {
        ds.getVolumeDiscountSectionDao().insertInTx(new VolumeDiscountSection(null, 5L, 100L, 1L, 5f, 10f),
                new VolumeDiscountSection(null, 5L, 100L, 1L, 10f, 20f));
        // Quantities 9, 15 and 20 give 0, 0.05 and 0.10: nothing applies below the first section,
        // and the result is a fraction rather than a percent.
        ProductInList pil = new ProductInList(5L, 1000f, 100L, 1L, null, null);
        assertEquals(0f, PriceListRepository.getVolumeDiscountPercentage(ds, pil, 9f), 0f);
        assertEquals(0.05f, PriceListRepository.getVolumeDiscountPercentage(ds, pil, 15f), 0.0001f);
        assertEquals(0.10f, PriceListRepository.getVolumeDiscountPercentage(ds, pil, 20f), 0.0001f);

        SessionUser user = SessionHelper.getSessionUser();
        user.setDispatch_minimum_delay(2);
        user.setLimit_for_dispatch_on_day("00:00");
        Calendar now = Calendar.getInstance();
        Calendar expected = Calendar.getInstance();
        // With a two-day delay and a 00:00 cutoff, any time after midnight is past the cutoff and
        // adds a day (3 days); only at exactly 00:00 is it 2.
        expected.add(Calendar.DAY_OF_MONTH, now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) > 0 ? 3 : 2);
        Calendar min = RequestRepository.getMinDispatchDate();
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), min.get(Calendar.DAY_OF_YEAR));
        // The minimum date is set to midnight, so hour, minute and second are all zero.
        assertEquals(0, min.get(Calendar.HOUR_OF_DAY) + min.get(Calendar.MINUTE) + min.get(Calendar.SECOND));
    }

    @Test
    public void uploadQueriesReturnPendingRequestsAndInvoices() {
        Long first = request(null, true, null, null);
        request(55L, true, null, null);
        request(null, false, null, null);
        Long last = request(null, true, null, null);
        Long invoiced = request(77L, false, 9001L, false);
        request(78L, false, 9002L, true);
        Long notUploaded = request(null, true, 9003L, false);

        // Ready for upload means toUpload is true and there is no server id, in insertion order;
        // 55 has an id and the third has toUpload false.
        assertEquals(ids(first, last, notUploaded), androidIds(RequestRepository.getReadyForUpload(context)));
        // Only the request with a server id, an invoice number and the uploaded flag false is
        // listed; 9002 is already uploaded, and 9003's request has no server id.
        assertEquals(ids(invoiced), androidIds(RequestRepository.getLocalInvoicesToUpload(context)));
        assertEquals(55L, (long) RequestRepository.loadOneById(context, 55L).getId());
        assertNull(RequestRepository.loadOneById(context, 56L));
    }

    @Test
    public void routeVisitsComeInRouteOrder() {
        ds.getScheduledVisitsDao().insertInTx(new ScheduledVisits(1L, 10L, false, null, 2), new ScheduledVisits(2L, 12L, true, 1, 0),
                new ScheduledVisits(3L, 20L, false, null, 1));
        // Visits come ordered by their last constructor value (0, 1, 2 for visits 2, 3, 1). With
        // false, visit 2 is left out, and "sur" matches the addresses of client "Almacén Sur".
        assertEquals(ids(2L, 3L, 1L), visitIds(ScheduledVisitsRepository.getVisits(context, "", true)));
        assertEquals(ids(3L, 1L), visitIds(ScheduledVisitsRepository.getVisits(context, "", false)));
        assertEquals(ids(2L, 1L), visitIds(ScheduledVisitsRepository.getVisits(context, "sur", true)));
        assertEquals(1, ScheduledVisitsRepository.getVisitsCount(context, true));
        assertEquals(3, ScheduledVisitsRepository.getVisitsCount(context, false));

        // Marking visit 3 done drops it from the false list and raises the true count from 1 to 2.
        ScheduledVisits.setAsDone(ds, 3L);
        assertEquals(ids(1L), visitIds(ScheduledVisitsRepository.getVisits(context, "", false)));
        assertEquals(2, ScheduledVisitsRepository.getVisitsCount(context, true));
    }

    private static Client client(Long id, String name, Long priceListId) {
        Client client = new Client();
        client.setId(id);
        client.setName(name);
        client.setPrice_list_id(priceListId);
        return client;
    }

    private static DispatchAddress address(Long id, Long clientId, String name, Boolean main, Boolean legal, Boolean excluded, Long priceListId) {
        // A positional constructor: the address text is "Calle " plus the id, and the main,
        // excluded, legal and price-list values go into their slots.
        return new DispatchAddress(id, name, "Calle " + id, null, null, clientId, main, null, null, null, false, null, null, null,
                priceListId, null, null, excluded, legal);
    }

    private static Product product(Long id, String name, boolean exempt, Long categoryId) {
        return new Product(id, name, "P" + id, null, null, null, categoryId, true, null, exempt, null, null, null, false, null, null);
    }

    private static ProductMeasurementUnit pmu(Long id, Long productId, Long unitId) {
        ProductMeasurementUnit pmu = new ProductMeasurementUnit();
        pmu.setId(id);
        pmu.setProduct_id(productId);
        pmu.setMeasurement_unit_id(unitId);
        return pmu;
    }

    /**
     * The quantity is always 1, so the price, discount and fee are the line's whole amounts.
     */
    private static RequestLine line(Request request, Long pmuId, float price, Float discount, float dispatchFee) {
        RequestLine line = new RequestLine();
        line.setRequest(request);
        line.setProduct_measurement_unit_id(pmuId);
        line.setQuantity(1);
        line.setPrice(price);
        line.setDiscount(discount);
        line.setNet_dispatch_fee(dispatchFee);
        return line;
    }

    private Long request(Long id, boolean toUpload, Long invoiceNumber, Boolean invoiceUploaded) {
        Request request = new Request();
        request.setId(id);
        request.setToUpload(toUpload);
        request.setInvoice_number(invoiceNumber);
        request.setLocalInvoiceUploaded(invoiceUploaded);
        // Returns the key that insert assigns, the android_id that androidIds compares against.
        return ds.getRequestDao().insert(request);
    }

    private static List<Long> ids(Long... ids) {
        List<Long> list = new ArrayList<>();
        for (Long id : ids) list.add(id);
        return list;
    }

    private static List<Long> ids(List<DispatchAddress> addresses) {
        List<Long> list = new ArrayList<>();
        for (DispatchAddress address : addresses) list.add(address.getId());
        return list;
    }

    private static List<Long> visitIds(List<ScheduledVisits> visits) {
        List<Long> list = new ArrayList<>();
        for (ScheduledVisits visit : visits) list.add(visit.getId());
        return list;
    }

    /**
     * Consumes the iterator, so the same ListIterator cannot be read twice.
     */
    private static List<Long> androidIds(ListIterator<Request> requests) {
        List<Long> list = new ArrayList<>();
        while (requests.hasNext()) list.add(requests.next().getAndroid_id());
        return list;
    }
}
