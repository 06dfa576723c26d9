/*
 * Uploads locally saved sales requests to the web API as an IntentService. onStartCommand runs on
 * the main thread: it opens the session in ds, deletes ready requests that lack lines, a line's
 * product or unit, a client or a dispatch address, and shows a toast if any remain. The superclass
 * then queues the intent for onHandleIntent on the worker thread, which posts each request and
 * copies server ids back into the local rows. When the queue is drained, onDestroy broadcasts
 * ACTION_REQUESTS_UPDATED and starts the invoice and payment upload services.
 */
package cl.quaravel.autoventa.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestDao;
import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.ScheduledVisits;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;
import cl.quaravel.autoventa.ws.DispatchAddressWSWriter;

import java.util.List;
import java.util.ListIterator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class UploadRequestsService extends IntentService {

    DaoSession ds;
    public static final String ACTION_REQUESTS_UPDATED = "cl.quaravel.autoventa.requestsUpdated";

    /**
     * Built once per service instance; the query names line_list and line_detail for expansion,
     * and the lines of the response body are read back after the POST.
     */
    private String WSURL = APIConf.getAPI2BaseUrl() + "requests?expand[]=line_list&expand[]=line_detail";

    /**
     * Request currently being uploaded by onHandleIntent; onStartCommand uses its own local
     * variable of the same name.
     */
    Request request = null;

    public UploadRequestsService() {
        super("UploadRequestsWorker");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // ds must be set here, before super.onStartCommand queues the intent, because
        // onHandleIntent reads it on the worker thread.
        ds = new AVDao(this).getSession();
        ListIterator<Request> requestListIterator = RequestRepository.getReadyForUpload(this);
        while (requestListIterator.hasNext()) {
            Request request = requestListIterator.next();
            List<RequestLine> lines = request.getLines();
            if (lines.size() == 0) {
                ds.getRequestDao().delete(request);
                continue;
            }
            for (RequestLine line : lines) {
                // Any line missing its measurement unit, product or unit causes the whole request
                // to be deleted.
                if (line.getProductMeasurementUnit() == null || line.getProductMeasurementUnit().getProduct() == null || line.getProductMeasurementUnit().getMeasurementUnit() == null) {
                    ds.getRequestDao().delete(request);
                }
            }
            if (request.getClient() == null || request.getDispatchAddress() == null) {
                ds.getRequestDao().delete(request);
                continue;
            }
        }
        // Re-queried after the deletions, so the toast shows only when uploadable requests remain.
        requestListIterator = RequestRepository.getReadyForUpload(this);
        if (requestListIterator.hasNext()) {
            Toast.makeText(this, "Subiendo pedidos al servidor", Toast.LENGTH_SHORT).show();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ListIterator<Request> requestListIterator = RequestRepository.getReadyForUpload(this);
        while (requestListIterator.hasNext()) {
            request = requestListIterator.next();
            // Relies on onStartCommand having deleted requests without a client before the intent
            // was queued.
            request.setClient_id(request.getClient().getId());

            // Si la dispatchAddress fue creada por el usuario:
            if (request.getDispatchAddress().getCreatedByUser() != null && request.getDispatchAddress().getCreatedByUser()) {
                // A user-created address is sent first so the request is posted with the server's
                // address id; a client error or a null response skips this request for this pass,
                // before it is marked uploading.
                DispatchAddressWSWriter dispatchAddressWSWriter = new DispatchAddressWSWriter(request.getClient_id(), request.getDispatchAddress(), getApplicationContext());
                try {
                    dispatchAddressWSWriter.sendSync();
                } catch (HttpClientErrorException e) {
                    continue;
                }
                if (dispatchAddressWSWriter.getResponse() == null) {
                    Log.e("UploadRequestsService", dispatchAddressWSWriter.getException().getMessage(), dispatchAddressWSWriter.getException());
                    continue;
                }
                // The local address row is replaced by the server's copy, and the request is
                // re-pointed to its id and saved.
                ds.delete(request.getDispatchAddress());
                ds.insert(dispatchAddressWSWriter.getResponse());
                request.setDispatch_address_id(dispatchAddressWSWriter.getResponse().getId());
                ds.update(request);
            }

            // A request already flagged as uploading is skipped, and this pass does not clear its
            // flag.
            if (request.getUploading() != null && request.getUploading()) {
                continue;
            }
            // The flag and fingerprint are saved before the POST; the flag is cleared at the end
            // whether the upload succeeds or fails.
            request.setUploading(true);
            request.setFingerprint();
            DBWrapper.getDaoSession(this).getRequestDao().update(request);
            try {
                RestTemplate restTemplate = APIHelper.getGSonRestTemplate(request);

                HttpEntity<Object> entity = APIHelper.getPostRequestEntity(request, getApplicationContext());

                ResponseEntity<Request> responseEntity = restTemplate.exchange(WSURL, HttpMethod.POST, entity, Request.class);
                Request requestResponse = responseEntity.getBody();
                Request requestExisting = ds.getRequestDao().queryBuilder().where(RequestDao.Properties.Id.eq(requestResponse.getId())).unique();


                // If another local row with a different android_id already holds the returned
                // server id, that row and its lines are deleted: uploading android_id 5 that comes
                // back as id 100 while row 9 has id 100 removes row 9.
                if (requestExisting != null && request.getAndroid_id().longValue() != requestExisting.getAndroid_id().longValue()) {
                    for (RequestLine line : requestExisting.getLines()) {
                        line.delete();
                    }

                    requestExisting.delete();
                }

                request.setId(requestResponse.getId());
                request.setCorrelative(requestResponse.getCorrelative());
                request.setCreated_at(requestResponse.getCreated_at());
                request.setScheduled_visit_id(requestResponse.getScheduled_visit_id());
                // A returned scheduled visit id of 0 means no visit; any other id is marked done.
                if (requestResponse.getScheduled_visit_id() != 0) {
                    ScheduledVisits.setAsDone(ds, requestResponse.getScheduled_visit_id());
                }


                // Server lines are matched to local lines by measurement unit id; the first local
                // match takes the server id and billed flag, then the search stops.
                for (RequestLine newLine : requestResponse.getLines()) {
                    for (RequestLine existingLine: request.getLines()) {
                        if (existingLine.getProduct_measurement_unit_id().equals(newLine.getProduct_measurement_unit_id())) {
                            existingLine.setId(newLine.getId());
                            existingLine.setBilled(newLine.getBilled());
                            break;
                        }
                    }
                }

                DBWrapper.getDaoSession(this).getRequestLineDao().insertOrReplaceInTx(request.getLines());

//                If there is an error while uploading
            } catch(HttpServerErrorException e){
                Log.e("av-upreq servererror", e.getResponseBodyAsString());
            } catch(HttpClientErrorException e){
                Log.e("av-upreq clienterror", e.getResponseBodyAsString());
            } catch (RestClientException e) {
                Log.e("av-upreq restclient", e.getMessage());
            } catch(Exception e){
                Log.e("av-upreq", String.valueOf(e.getMessage()), e);
            }

            // Runs after success or any caught error: clears the flag, saves the request and
            // deletes its suggestions.
            request.setUploading(false);
            ds.getRequestDao().update(request);
            RequestManager.deleteSuggestions(ds, request);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Intent broadcastIntent = new Intent(ACTION_REQUESTS_UPDATED);
        broadcastIntent.setPackage(getBaseContext().getPackageName());
        sendBroadcast(broadcastIntent);

        try {
            // Starting another service can throw IllegalStateException when the app is not allowed
            // to start it; that case is ignored.
            UploadLocalInvoicesService_.intent(this).start();
            UploadPaymentsService_.intent(this).start();
        } catch (IllegalStateException e) {

        }
    }
}
