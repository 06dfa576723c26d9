/*
 * Downloads the active picking orders, with their warehouse expanded, as a DataDownloader step.
 * download runs the GET and keeps the result in pickingOrders, and update writes that list to the
 * local picking order table, so download has to run before update.
 */
package cl.quaravel.autoventa.ws.warehousekeeper;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;
import cl.quaravel.autoventa.ws.DataDownloader;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class PickingOrderWSReader extends DataDownloader {

    private String WSURL;

    List<PickingOrder> pickingOrders;

    public PickingOrderWSReader(DaoSession ds, Context context) {
        super(ds, context);

        WSURL = APIConf.getAPIBaseUrl() + "pickingorders";

        // params
        WSURL = WSURL + "?status=active";

        WSURL = WSURL + "&expand[]=r_picking_order_warehouse";
        WSURL = WSURL + "&expand[]=warehouses_list";

    }

    @Override
    public void update() {
        // Writes all downloaded orders in a single transaction and replaces rows that share a key;
        // pickingOrders is null if download has not run.
        getDs().getPickingOrderDao().insertOrReplaceInTx(pickingOrders, true);
    }

    @Override
    public void download() throws Exception {

        RestTemplate restTemplate = APIHelper.getGSonRestTemplate();

        ResponseEntity<PickingOrder[]> response =
                restTemplate.exchange(this.WSURL, HttpMethod.GET, APIHelper.getRequestEntity(this.getContext()), PickingOrder[].class);

        // Unlike the AsyncTask readers, this class does not catch REST errors, so they propagate
        // from download to its caller.
        pickingOrders = Arrays.asList(response.getBody());
    }
}
