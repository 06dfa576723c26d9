/*
 * Reports a picking order as finished to the API and mirrors the outcome in the local database.
 * doInBackground POSTs the order to its finishes endpoint. On success it copies the server's
 * status onto the local order; on a REST failure it keeps the exception and sets the status back
 * to in-progress. In both cases it saves the order, then onPostExecute posts the task itself on
 * the event bus so subscribers can read getException and getPickingOrder.
 */
package cl.quaravel.autoventa.ws.warehousekeeper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class PickingOrderDoneWS extends AsyncTask<String, Void, PickingOrder> {

    DaoSession ds;

    private String WSURL;

    private Context context;

    private PickingOrder pickingOrder;

    private Exception e = null;

    public PickingOrderDoneWS(Context context, PickingOrder pickingOrder) {
        // getWSURL fills the %d with the order id at request time, e.g. id 42 gives
        // ".../pickingorders/42/finishes".
        WSURL = APIConf.getAPIBaseUrl() + "pickingorders/%d/finishes";

        this.context = context;
        this.pickingOrder = pickingOrder;

        // The DAO session is obtained when the task is created and later used from the background
        // thread.
        ds = DBWrapper.getDaoSession(context);
    }


    @Override
    protected PickingOrder doInBackground(String... params) {

        try {

            RestTemplate restTemplate = APIHelper.getGSonRestTemplate(pickingOrder, true);

            HttpEntity<?> entity = APIHelper.getPostRequestEntity(pickingOrder, context);


            ResponseEntity<PickingOrder> response =
                    restTemplate.exchange(this.getWSURL(), HttpMethod.POST, entity, PickingOrder.class);

            PickingOrder updatedPicklingOrder = response.getBody();
            // Only the status is taken from the server's reply; all other fields of the local
            // order are kept as they were.
            pickingOrder.setStatus(updatedPicklingOrder.getStatus());

            ds.getPickingOrderDao().insertOrReplace(pickingOrder);

        } catch (RestClientException e) {

            this.e = e;

            Log.e("po_in_progress", e.getMessage());

            pickingOrder.setStatus( PickingOrder.STATUS_IN_PROGRESS );
            // On failure the local copy is stored as in-progress rather than with the server's
            // status.
            ds.getPickingOrderDao().insertOrReplace(pickingOrder);

        }


        return pickingOrder;
    }

    @Override
    protected void onPostExecute(PickingOrder pickingOrder) {

        super.onPostExecute(pickingOrder);

        // Subscribers receive the task object rather than the bare order, so a null getException
        // means the POST succeeded.
        BusFactory.getBus().post(this);
    }


    private String getWSURL() {

        return String.format(WSURL, pickingOrder.getId());
    }

    public Exception getException() {
        return e;
    }

    public PickingOrder getPickingOrder() {
        return pickingOrder;
    }
}
