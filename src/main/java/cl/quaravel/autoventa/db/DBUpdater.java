/*
 * Refreshes the local database from the web service in the background. The caller picks entity
 * classes, and doInBackground turns that set into an ordered queue of DataDownloader readers,
 * downloads all of them and only then lets each one update. A spinner is shown on the UI thread
 * while it runs. The outcome is carried by the downloadFailed flag rather than the returned list,
 * which is always null. On success it broadcasts DB_UPDATED and posts itself on the event bus; on
 * failure it shows an error alert. When a truck id is stored and the user has a salesman route,
 * the truck's active route is fetched and patched before any download.
 */
package cl.quaravel.autoventa.db;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.Bank;
import cl.quaravel.autoventa.db.dao.CancellationType;
import cl.quaravel.autoventa.db.dao.CarrierDispatch;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.ClientDiscount;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.GeneralDiscount;
import cl.quaravel.autoventa.db.dao.LinkedProducts;
import cl.quaravel.autoventa.db.dao.Locality;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscount;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.PaymentCondition;
import cl.quaravel.autoventa.db.dao.PaymentType;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductCategory;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotion;
import cl.quaravel.autoventa.db.dao.ReturnType;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.Tag;
import cl.quaravel.autoventa.db.dao.TagProduct;
import cl.quaravel.autoventa.db.dao.VisitCategory;
import cl.quaravel.autoventa.db.dao.VolumetricWeightFee;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.utils.SharedPreferencesHelper;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;
import cl.quaravel.autoventa.ws.BanksWSReader;
import cl.quaravel.autoventa.ws.CancellationTypeWSReader;
import cl.quaravel.autoventa.ws.CarrierDispatchesWSReader;
import cl.quaravel.autoventa.ws.CategoriesWSReader;
import cl.quaravel.autoventa.ws.ClientDiscountWSReader;
import cl.quaravel.autoventa.ws.ClientsWSReader;
import cl.quaravel.autoventa.ws.DataDownloader;
import cl.quaravel.autoventa.ws.GeneralDiscountWSReader;
import cl.quaravel.autoventa.ws.LocalitiesWSReader;
import cl.quaravel.autoventa.ws.MUVolumenDiscountWSReader;
import cl.quaravel.autoventa.ws.MeasurementUnitWSReader;
import cl.quaravel.autoventa.ws.PaymentConditionWSReader;
import cl.quaravel.autoventa.ws.PaymentTypeWSReader;
import cl.quaravel.autoventa.ws.PriceListWSReader;
import cl.quaravel.autoventa.ws.ProductInListWSReader;
import cl.quaravel.autoventa.ws.ProductMeasurementUnitWSReader;
import cl.quaravel.autoventa.ws.ProductsWSReader;
import cl.quaravel.autoventa.ws.RequestSalesPromotionWSReader;
import cl.quaravel.autoventa.ws.ReturnTypeWSReader;
import cl.quaravel.autoventa.ws.SalesChannelWSReader;
import cl.quaravel.autoventa.ws.SalesmanRouteWSReader;
import cl.quaravel.autoventa.ws.StockWSReader;
import cl.quaravel.autoventa.ws.TagsProductsWSReader;
import cl.quaravel.autoventa.ws.TagsWSReader;
import cl.quaravel.autoventa.ws.UserRequestsWSReader;
import cl.quaravel.autoventa.ws.VisitCategoryWSReader;
import cl.quaravel.autoventa.ws.VolumetricWeightFeeWSReader;
import cl.quaravel.autoventa.ws.WarehouseWSReader;
import cl.quaravel.autoventa.ws.dispatch_address.DispatchAddressWSReader;
import cl.quaravel.autoventa.ws.linked_products.LinkedProductsWSReader;
import cl.quaravel.autoventa.ws.warehousekeeper.PickingOrderWSReader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Each instance runs once as an AsyncTask; the String parameters given to execute are ignored.
 */
public class DBUpdater extends AsyncTask<String, Void, List<Class>> {

    /**
     * Used as the Context for the dialog, the DAO session, the preferences lookup, every reader
     * and the final broadcast.
     */
    private Activity activity;
    /**
     * Entity classes requested by the caller. doInBackground only tests membership, so order and
     * duplicates here do not matter. The initial empty list is replaced by every constructor.
     */
    private ArrayList<Class> entitiesToUpdate = new ArrayList<Class>();
    /**
     * Null when showDialog is false; dismissDialog checks for that.
     */
    ProgressDialog dialog;
    /**
     * Created in onPreExecute and shared by every reader queued in doInBackground.
     */
    DaoSession ds;
    /**
     * Starts true and is cleared only after every download succeeds, so any early return from
     * doInBackground reads as a failure in onPostExecute.
     */
    boolean downloadFailed = true;
    boolean showDialog = true;

    /**
     * Readers in the order they will run; that order carries dependencies, for example sales
     * channels before clients.
     */
    List<DataDownloader> downloaders = new ArrayList<>();

    /**
     * Action of the broadcast sent after a successful update.
     */
    public static final String DB_UPDATED = "db_updated";

    /**
     * Default set for a full refresh. CarrierDispatch, PickingOrder, ReturnType, CancellationType,
     * ProductInWarehouse and DispatchAddress are not in it, so their readers run only when a
     * caller's list names them, except that dispatch addresses also come with Client or
     * SalesmanRoute.
     */
    public DBUpdater(Activity activity) {
        ArrayList<Class> entitiesToUpdate = new ArrayList<>();
        entitiesToUpdate.add(Client.class);
        entitiesToUpdate.add(Product.class);
        entitiesToUpdate.add(Warehouse.class);
        entitiesToUpdate.add(PriceList.class);
        entitiesToUpdate.add(MeasurementUnit.class);
        entitiesToUpdate.add(MUVolumenDiscount.class);
        entitiesToUpdate.add(Request.class);
        entitiesToUpdate.add(ProductCategory.class);
        entitiesToUpdate.add(GeneralDiscount.class);
        entitiesToUpdate.add(ClientDiscount.class);
        entitiesToUpdate.add(VolumetricWeightFee.class);
        entitiesToUpdate.add(PaymentType.class);
        entitiesToUpdate.add(SalesmanRoute.class);
        entitiesToUpdate.add(PaymentCondition.class);
        entitiesToUpdate.add(VisitCategory.class);
        entitiesToUpdate.add(Bank.class);
        entitiesToUpdate.add(Locality.class);
        entitiesToUpdate.add(LinkedProducts.class);
        entitiesToUpdate.add(Tag.class);
        entitiesToUpdate.add(TagProduct.class);
        entitiesToUpdate.add(RequestSalesPromotion.class);

        this.activity = activity;
        this.entitiesToUpdate = entitiesToUpdate;
    }

    /**
     * Uses the given list as is, with the progress dialog shown.
     */
    public DBUpdater(Activity activity, ArrayList<Class> entitiesToUpdate) {
        this.activity = activity;
        this.entitiesToUpdate = entitiesToUpdate;
    }

    /**
     * Passing false for showDialog runs the update without a spinner, so dialog stays null.
     */
    public DBUpdater(Activity activity, ArrayList<Class> entitiesToUpdate, boolean showDialog) {
        this.activity = activity;
        this.entitiesToUpdate = entitiesToUpdate;
        this.showDialog = showDialog;
    }

    /**
     * Runs on the UI thread before doInBackground. The dialog cannot be cancelled, so it stays
     * until onPostExecute dismisses it.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(showDialog) {
            dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Actualizando datos");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
        }

        // The session is opened here so it exists before any reader is built on the background
        // thread.
        ds = new AVDao(activity).getSession();
    }

    /**
     * Builds the reader queue from entitiesToUpdate, then runs two passes: every download first,
     * then every update. If any download throws, the method returns before any update runs and
     * downloadFailed stays true. Example: with only Client requested, the queue is
     * PriceListWSReader, SalesChannelWSReader, ClientsWSReader and DispatchAddressWSReader.
     */
    @Override
    protected List<Class> doInBackground(String... strings) {

        Calendar timeNow = Calendar.getInstance();
        SessionUser su = SessionHelper.getSessionUser();

        String truckId = SharedPreferencesHelper.getSalesTruckId(activity);
        // Any exception from the route step ends the task before a single reader is queued, so the
        // error alert is shown.
        if (truckId != null && su.getHas_salesman_route()) {
            try {
                updateTruckRoute(truckId);
            } catch (Exception e) {
                return null;
            }
        }

        // Price lists are also fetched when clients or volume discounts are requested, and they
        // are queued ahead of every other reader.
        if (entitiesToUpdate.contains(PriceList.class) || entitiesToUpdate.contains(Client.class) || entitiesToUpdate.contains(MUVolumenDiscount.class)) {
            downloaders.add(new PriceListWSReader(ds, activity));
        }

        //Clients depends on Sales Channels
        if (entitiesToUpdate.contains(Client.class) || mustBeUpdated(CarrierDispatch.class) ) {
            downloaders.add(new SalesChannelWSReader(ds, activity));
            downloaders.add(new ClientsWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(Locality.class)) {
            downloaders.add(new LocalitiesWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(LinkedProducts.class)) {
            downloaders.add(new LinkedProductsWSReader(ds, activity));
        }

        // dispatch addresses are downloaded before the salesman routes
        if (entitiesToUpdate.contains(Client.class) || entitiesToUpdate.contains(DispatchAddress.class)
            || entitiesToUpdate.contains(SalesmanRoute.class) || mustBeUpdated(CarrierDispatch.class)) {

            downloaders.add(new DispatchAddressWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(Product.class) || entitiesToUpdate.contains(ProductCategory.class) ) {
            downloaders.add(new CategoriesWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(Bank.class)) {
            downloaders.add(new BanksWSReader(ds, activity));
        }

        // Products are also fetched when only Request is asked for.
        if (entitiesToUpdate.contains(Product.class) || entitiesToUpdate.contains(Request.class)) {
            downloaders.add(new ProductsWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(Warehouse.class)) {
            downloaders.add(new WarehouseWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(VisitCategory.class)) {
            downloaders.add(new VisitCategoryWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(MeasurementUnit.class)) {
            downloaders.add(new MeasurementUnitWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(Product.class) || entitiesToUpdate.contains(MeasurementUnit.class)) {
            // always update stocks, measurement unit and product measurement unit together
            downloaders.add(new ProductMeasurementUnitWSReader(ds, activity));
            downloaders.add(new ProductInListWSReader(ds, activity));
            downloaders.add(new StockWSReader(ds, activity));
        }

        // If Product and ProductInWarehouse are both requested, two stock readers are queued, the
        // second built with the extra true argument.
        if (entitiesToUpdate.contains(ProductInWarehouse.class)) {
            downloaders.add(new StockWSReader(ds, true, activity));
        }
        
        if (entitiesToUpdate.contains(MUVolumenDiscount.class)) {
            downloaders.add(new MUVolumenDiscountWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(Request.class)) {
            downloaders.add(new UserRequestsWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(GeneralDiscount.class)) {
            downloaders.add(new GeneralDiscountWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(ClientDiscount.class)) {
            downloaders.add(new ClientDiscountWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(VolumetricWeightFee.class)) {
            downloaders.add(new VolumetricWeightFeeWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(PaymentType.class)) {
            downloaders.add(new PaymentTypeWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(SalesmanRoute.class)) {
            downloaders.add(new SalesmanRouteWSReader(ds, activity));
        }

        if( mustBeUpdated(CarrierDispatch.class) ) {
            // Carrier dispatches are read for the session user's id.
            downloaders.add(new CarrierDispatchesWSReader(ds, su.getId(), activity));
        }

        if( mustBeUpdated(PaymentCondition.class) ) {
            downloaders.add(new PaymentConditionWSReader(ds, activity));
        }

        if( mustBeUpdated(PickingOrder.class) ) {
            downloaders.add(new PickingOrderWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(ReturnType.class)) {
            downloaders.add(new ReturnTypeWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(CancellationType.class)) {
            downloaders.add(new CancellationTypeWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(Tag.class)) {
            downloaders.add(new TagsWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(TagProduct.class)) {
            downloaders.add(new TagsProductsWSReader(ds, activity));
        }

        if (entitiesToUpdate.contains(RequestSalesPromotion.class)) {
            downloaders.add(new RequestSalesPromotionWSReader(ds, activity));
        }

        // Download pass: the first exception is logged and stops the task, so later readers in the
        // queue never download.
        for (DataDownloader downloader : downloaders) {
            try {
                downloader.download();
            } catch(Exception e) {
                Log.e(getClass().getSimpleName(), "Error en descarga", e);
                return null;
            }
        }

        // Reached only when every download returned normally.
        downloadFailed = false;

        // Update pass, in the same queue order as the downloads.
        for (DataDownloader downloader: downloaders) {
            downloader.update();
        }

        // print elapsed time
        Calendar endTime = Calendar.getInstance();
        // Elapsed time is truncated to whole seconds by integer division; for example, 2500 ms
        // logs 2 segs.
        long elapsedMillis = endTime.getTimeInMillis() - timeNow.getTimeInMillis();
        Log.d(getClass().getSimpleName(), String.format("Duracion de descarga: %d segs", elapsedMillis / 1000));

        // The result is not used; onPostExecute reads downloadFailed instead.
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground; the dialog is dismissed on both the success and
     * the failure path.
     */
    @Override
    protected void onPostExecute(List<Class> classes) {
        dismissDialog();

        if (downloadFailed) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Error al actualizar datos. Verifique su conexión.");
            builder.setPositiveButton("Aceptar", null);
            builder.setCancelable(false);
            // A BadTokenException here means the activity's window is no longer available, so the
            // alert is skipped and only a warning is logged.
            try {
                builder.create().show();
            } catch (WindowManager.BadTokenException e) {
                Log.w("DBUpdater", "Activity destroyed");
            }
        } else {
            Intent intent = new Intent(DB_UPDATED);
            // Setting the package limits delivery to receivers inside this app.
            intent.setPackage(activity.getPackageName());

            activity.sendBroadcast(intent);
            // Posting this instance lets bus subscribers react to the finished update.
            BusFactory.getBus().post(this);
        }
    }

    /**
     * Same test as entitiesToUpdate.contains; only some of the checks above go through this
     * helper.
     */
    private boolean mustBeUpdated(Class entity) {
        return entitiesToUpdate.contains(entity);
    }

    /**
     * Public so callers can remove the spinner themselves; it does nothing when no dialog was
     * created or it is already hidden.
     */
    public void dismissDialog() {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sends a GET for the truck's active route, then a PATCH to salesmanroutes/ followed by that
     * route's id, both using the request entity from APIHelper. The PATCH response is not read,
     * and exceptions from either call propagate to doInBackground.
     */
    private void updateTruckRoute(String truckId) {
        RestTemplate restTemplate = APIHelper.getRestTemplate();

        // fetch the truck's active route
        ResponseEntity<SalesmanRoute> salesmanRouteExchange
                = restTemplate.exchange(
                String.format("%strucks/%s/activeroute", APIConf.getAPIBaseUrl(), truckId),
                HttpMethod.GET,
                APIHelper.getRequestEntity(activity),
                SalesmanRoute.class);
        SalesmanRoute exchangeBody = salesmanRouteExchange.getBody();

        // then patch that route
        ResponseEntity<SalesmanRoute> routeDeletionResponse
                = restTemplate.exchange(
                String.format("%ssalesmanroutes/%s", APIConf.getAPIBaseUrl(),
                        String.valueOf(exchangeBody.getId())),
                HttpMethod.PATCH,
                APIHelper.getRequestEntity(activity),
                SalesmanRoute.class);
    }
}
