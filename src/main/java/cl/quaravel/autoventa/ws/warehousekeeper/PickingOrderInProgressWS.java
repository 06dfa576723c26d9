/*
 * Marks a picking order as in progress on the server and, if that succeeds, downloads its sales
 * notes and request lines into the local database. doInBackground sends the order in a PATCH to
 * its URL, then calls downloadOrderDetails, which GETs the same order with its relations expanded
 * and stores each note and its lines. A failed PATCH saves the order locally as active. A failed
 * download only records the exception. Either way onPostExecute posts the task on the event bus,
 * where getException and getPickingOrder give the outcome.
 */
package cl.quaravel.autoventa.ws.warehousekeeper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestLineDao;
import cl.quaravel.autoventa.db.SalesNoteDao;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.SalesNote;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class PickingOrderInProgressWS extends AsyncTask<String, Void, PickingOrder> {

    private Exception e = null;

    DaoSession ds;

    private String WSURL;

    private Context context;

    private PickingOrder pickingOrder;

    public PickingOrderInProgressWS(Context context, PickingOrder pickingOrder) {
        // getWSURL fills the %d with the order id, and getDownloadDetailsWSURL appends its query
        // parameters to that same path.
        WSURL = APIConf.getAPIBaseUrl() + "pickingorders/%d";

        this.context = context;
        this.pickingOrder = pickingOrder;

        ds = DBWrapper.getDaoSession(context);
    }


    @Override
    protected PickingOrder doInBackground(String... params) {

        try {

            RestTemplate restTemplate = APIHelper.getGSonRestTemplate(pickingOrder);

            HttpEntity<?> entity = APIHelper.getPostRequestEntity(pickingOrder, context);


            ResponseEntity<PickingOrder> response =
                    restTemplate.exchange(this.getWSURL(), HttpMethod.PATCH, entity, PickingOrder.class);

            PickingOrder updatedPicklingOrder = response.getBody();

            // Details are fetched only when the PATCH returned without an exception; a
            // RestClientException from the PATCH skips this call.
            downloadOrderDetails();

        } catch (RestClientException e) {
            this.e = e;
            Log.e("po_in_progress", e.getMessage());

            // If the PATCH fails, the local copy is saved with the active status.
            pickingOrder.setStatus( PickingOrder.STATUS_ACTIVE );
            ds.getPickingOrderDao().insertOrReplace(pickingOrder);
        }


        return pickingOrder;
    }

    private void downloadOrderDetails() {

        try {

            RestTemplate restTemplate = APIHelper.getGSonRestTemplate();

            HttpEntity<?> entity = APIHelper.getRequestEntity(context);

            ResponseEntity<PickingOrder> response =
                    restTemplate.exchange(this.getDownloadDetailsWSURL(), HttpMethod.GET, entity, PickingOrder.class);

            PickingOrder po = response.getBody();

            SalesNoteDao salesNoteDao = ds.getSalesNoteDao();
            RequestLineDao rldao = ds.getRequestLineDao();

            for (SalesNote salesNote : po.getSales_notes()) {

                // The client's name is copied onto the note itself before saving, so the stored
                // note carries it in its own field.
                salesNote.setClient_name(salesNote.getClient().getName());

                // insertOrReplace replaces any row with the same key, so downloading the same
                // order again overwrites its notes and lines instead of duplicating them.
                salesNoteDao.insertOrReplace(salesNote);

                for (RequestLine requestLine : salesNote.getRequest_lines()) {
                    rldao.insertOrReplace(requestLine);
                }

            }


        } catch (RestClientException e) {

            // A failure here replaces e but does not undo notes and lines that were already saved
            // earlier in the loop.
            this.e = e;

            Log.e("po_in_progress", e.getMessage());
        }

    }

    @Override
    protected void onPostExecute(PickingOrder pickingOrder) {

        super.onPostExecute(pickingOrder);

        BusFactory.getBus().post(this);
    }


    private String getWSURL() {

        return String.format(WSURL, pickingOrder.getId());
    }

    private String getDownloadDetailsWSURL() {
        String url = getWSURL();

        // The query requests the active order with its warehouse, its sales notes, their request
        // lines and clients, and the note details expanded, so one GET returns the whole tree that
        // downloadOrderDetails stores.
        url = url + "?status=active";
        url = url + "&expand[]=r_picking_order_warehouse";
        url = url + "&expand[]=warehouses_list";

        url = url + "&expand[]=r_picking_order_sales_notes";
        url = url + "&expand[]=note_list";

        url = url + "&expand[]=r_salesnote_requestline";
        url = url + "&expand[]=line_list";

        url = url + "&expand[]=r_salesnote_client";
        url = url + "&expand[]=clients_list";

        url = url + "&expand[]=note_detail";

        return url;
    }


    public Exception getException() {
        return e;
    }

    public PickingOrder getPickingOrder() {
        return pickingOrder;
    }
}
