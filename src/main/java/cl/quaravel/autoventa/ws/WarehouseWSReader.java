/*
 * Downloads the warehouses from the first API and replaces the local warehouse table with the
 * result. The request is narrowed to the current sales truck when a truck id is stored in shared
 * preferences. update relies on download having filled warehouseList.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.utils.SharedPreferencesHelper;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;

public class WarehouseWSReader extends DataDownloader {

    private String WSURL = APIConf.getAPIBaseUrl() + "warehouses";

    List<Warehouse> warehouseList;

    public WarehouseWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
    }

    @Override
    public void update() {
        // Deleting before inserting keeps only the warehouses the server returned.
        getDs().getWarehouseDao().deleteAll();
        getDs().getWarehouseDao().insertOrReplaceInTx(warehouseList, true);
    }

    @Override
    public void download() throws Exception {

        Warehouse[] wareshouses= APIHelper.getRestTemplate().exchange(getWSURL(),
                HttpMethod.GET,
                APIHelper.getRequestEntity(getContext()),
                Warehouse[].class).getBody();
        warehouseList = Arrays.asList(wareshouses);

    }

    private String getWSURL() {

        String truckId = SharedPreferencesHelper.getSalesTruckId(super.getContext());

        // Without a stored truck id the unfiltered list is requested; with truck id 5 the URL ends
        // in warehouses?truck_id=5.
        if(truckId == null){
            return WSURL;
        } else {
            return String.format("%s?truck_id=%s", WSURL, truckId);
        }


    }
}
