/*
 * Uploads every pending local invoice. onStartCommand runs first and fetches an iterator of
 * requests from RequestRepository; onHandleIntent then walks that iterator on the worker thread
 * and passes each request to LocalInvoiceUploader.
 */
package cl.quaravel.autoventa.service;

import android.app.IntentService;
import android.content.Intent;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.ws.APIConf;

import java.util.ListIterator;

public class UploadLocalInvoicesService extends IntentService {

    AVDao dao;
    ListIterator<Request> requestListIterator;
    private String WSURL = APIConf.getAPIBaseUrl() + "requests/%d/localinvoices";

    public UploadLocalInvoicesService() {
        super("UploadLocalInvoicesWorker");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The iterator is a field replaced on every start command. A queued intent therefore walks
        // whichever iterator was set last, and an iterator that is already used up does nothing.
        requestListIterator = RequestRepository.getLocalInvoicesToUpload(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        while (requestListIterator.hasNext()) {
            Request r = requestListIterator.next();
            // Upload failures are logged inside the uploader, so one failed request does not stop
            // the loop.
            LocalInvoiceUploader.uploadLocalInvoice(r, this.dao.getSession(), this.getApplicationContext());
        }

    }

    private String getURL (Request request) {
        return String.format(this.WSURL, request.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
