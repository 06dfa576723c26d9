package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.service.LocalInvoiceUploader;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * {@link Request}(s) that are not yet in the server are uploaded
 */

public class LocalInvoicesWSWriter extends AsyncTask<String, Void, ListIterator<Request>> {

    // Contextual help
    private Context context;

    //DAO SESSION
    private DaoSession daoSession;

    // List of local orders that need to be uploaded.
    ArrayList<Request> updatedRequests = new ArrayList<>();
    ListIterator<Request> requestListIterator;


    public LocalInvoicesWSWriter(Context context, DaoSession daoSession) {
        this.context = context;
        this.daoSession = daoSession;

        // Getting list of local requests that are not on server yet
        requestListIterator = RequestRepository.getLocalInvoicesToUpload(context);

    }

    @Override
    protected ListIterator<Request> doInBackground(String... params) {
        while (requestListIterator.hasNext()) {
            // Upload request
            Request r = requestListIterator.next();
            LocalInvoiceUploader.uploadLocalInvoice(r, daoSession, context);

            updatedRequests.add(r);
        }
        return updatedRequests.listIterator();
    }

    @Override
    protected void onPostExecute(ListIterator<Request> response) {
        if (response.hasNext()) {
            //Sending broadcast notifying that a local invoice was uploaded
            Intent intent = new Intent("request_updated");
            //adding package name so no other app can hear the broadcast
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
        }
    }

}
