/*
 * Uploads a sales request to the second API on a background thread and merges the server's answer
 * into the local records. Before the call it marks the request as uploading, sets its fingerprint
 * and persists both. After a successful call it copies the server's id, correlative, creation time
 * and invoice fields onto the request, and matches response lines to local lines by measurement
 * unit id to copy line ids and billed flags. After success or any caught failure, the uploading
 * flag is cleared and saved, and the writer posts itself on the event bus so subscribers can read
 * getException().
 */
package cl.quaravel.autoventa.ws.pos;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RequestWSWriter extends AsyncTask<String, Void, Request> {

    private DaoSession daoSession;
    private Request request;
    private Context context;
    /**
     * Built once per instance from the API2 base URL; the query asks the server to expand
     * line_list, line_detail and pos in the response.
     */
    private String WSURL = APIConf.getAPI2BaseUrl() + "requests?expand[]=line_list&expand[]=line_detail&expand[]=pos";
    private Exception e = null;
    private Payment payment;

    public RequestWSWriter(Context context, DaoSession daoSession, Request request) {
        super();
        this.context = context;
        this.request = request;
        this.daoSession = daoSession;
    }


    @Override
    protected Request doInBackground(String... strings) {

        /* Generación del fingerprint */
        request.setUploading(true);

        request.setFingerprint();

        // Saving here means the stored row shows the upload as in progress, with its fingerprint,
        // until the update at the end of this method.
        daoSession.getRequestDao().update(request);

        try {

            RestTemplate restTemplate = APIHelper.getGSonRestTemplate(request);

            HttpEntity<Request> requestEntity = APIHelper.getPostRequestEntity(request, context);

            ResponseEntity<Request> responseEntity = restTemplate.exchange(WSURL, HttpMethod.POST, requestEntity, Request.class);

            Request auxRequest = responseEntity.getBody();

            request.setId(auxRequest.getId());
            request.setCorrelative(auxRequest.getCorrelative());
            request.setCreated_at(auxRequest.getCreated_at());
            request.setInvoice_number(auxRequest.getInvoice_number());
            request.setInvoice_signature(auxRequest.getInvoice_signature());
            request.setInvoice_is_receipt(auxRequest.getInvoice_is_receipt());


            // For each remote line, the first local line with the same measurement unit id takes
            // its id and billed flag; if two local lines share a unit id, every remote line with
            // that id updates only the first of them.
            for (RequestLine auxRemoteLine : auxRequest.getLines()) {
                for (RequestLine auxLocalLine : request.getLines()) {

                    if (auxLocalLine.getProduct_measurement_unit_id().equals(auxRemoteLine.getProduct_measurement_unit_id())) {
                        auxLocalLine.setId(auxRemoteLine.getId());
                        auxLocalLine.setBilled(auxRemoteLine.getBilled());
                        break;
                    }
                }
            }

            // Only the lines are written here; the request's own fields are saved by the update
            // after the try.
            daoSession.getRequestLineDao().insertOrReplaceInTx(request.getLines());

        } catch (HttpServerErrorException e) {

            Log.e("av-upreq servererror", e.getResponseBodyAsString());
            this.e = e;

        } catch (HttpClientErrorException e) {

            Log.e("av-upreq clienterror", e.getResponseBodyAsString());
            this.e = e;

        } catch (RestClientException e) {

            Log.e("av-upreq restclient", e.getMessage());
            this.e = e;

        } catch (Exception e) {
            this.e = e;
            // String.valueOf turns a null message into the text "null" before logging.
            Log.e("av-upreq", String.valueOf(e.getMessage()));
        }

        // Reached after success or after any exception caught above, so the flag set at the start
        // is cleared in both cases.
        request.setUploading(false);

        daoSession.getRequestDao().update(request);

        return request;
    }

    @Override
    protected void onPostExecute(Request request) {
        super.onPostExecute(request);
        BusFactory.getBus().post(this);
    }

    public Exception getException() {
        return e;
    }

}
