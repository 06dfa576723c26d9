/*
 * Downloads warehouse stock records and stores them locally. It either replaces the whole table
 * or, when built with updateOnly, merges records changed since the newest local timestamp. The
 * query is also narrowed to the sales truck stored in shared preferences. Warehouse keepers always
 * get a full download with locations. download builds the URL and fetches, and update writes the
 * result; building the URL can reset the timestamp, so update must run after download.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.util.Log;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductInWarehouseDao;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.utils.SharedPreferencesHelper;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class StockWSReader extends DataDownloader {

    private String WSURL = APIConf.getAPIBaseUrl() + "productinwarehouses" ;
    List<ProductInWarehouse> productInWarehouseList = null;
    /**
     * Newest local updated timestamp; null means a full download and a full table replacement.
     */
    private Integer timestamp = null;

    public StockWSReader(DaoSession daoSession, Context context) {

        super(daoSession, context);

    }

    public StockWSReader(DaoSession daoSession, boolean updateOnly, Context context) {

        super(daoSession, context);

        // The constructor without this flag always leaves timestamp null.
        if (updateOnly) {
            try {

                // Takes the highest updated timestamp among local rows. On an empty table
                // uniqueOrThrow throws, the catch logs it and timestamp stays null, so a full
                // download follows.
                ProductInWarehouse product = getDs()
                        .getProductInWarehouseDao().queryBuilder()
                        .orderDesc(ProductInWarehouseDao.Properties.Updated_timestamp).limit(1).uniqueOrThrow();

                timestamp = product.getUpdated_timestamp();

            } catch (Exception e) {
                Log.i("PIW", e.getMessage());
            }
        }

    }

    private String getWSURL() {
        SessionUser su = SessionHelper.getSessionUser();
        if (su != null && su.isWarehouseKeeperRole()) {
            // Clearing the timestamp here makes the later update wipe the table before inserting.
            timestamp = null;
            return String.format("%s?expand[]=product_in_warehouse_location",
                    WSURL);
        }

        String salesTruckID = SharedPreferencesHelper.getSalesTruckId(super.getContext());

        // With timestamp 1500 and truck id "7" the URL becomes WSURL +
        // "?updated_timestamp=1500&truck_id=7"; with neither value the bare WSURL is used.
        if (timestamp != null || salesTruckID != null)
            return String.format("%s?%s%s", WSURL,
                    timestamp == null ? "" : String.format("updated_timestamp=%d&", timestamp),
                    salesTruckID != null ? String.format("truck_id=%s", salesTruckID) : "");
        else
            return WSURL;
    }

    @Override
    public void update() {

        // Only a full download clears the table first; an incremental one merges the changed rows
        // into what is already stored.
        if (timestamp == null)
            getDs().getProductInWarehouseDao().deleteAll();
        getDs().getProductInWarehouseDao().insertOrReplaceInTx(productInWarehouseList, true);


    }

    @Override
    public void download() throws Exception {

        RestTemplate restTemplate = APIHelper.getRestTemplate();
        ResponseEntity<ProductInWarehouse[]> entity = restTemplate.exchange(getWSURL(), HttpMethod.GET, APIHelper.getRequestEntity(getContext()), ProductInWarehouse[].class);
        // A fixed-size list backed by the response array.
        productInWarehouseList = Arrays.asList(entity.getBody());

    }



}
