/*
 * Posts a request to the quotations endpoint of the second API and keeps the Quotation the server
 * returns, writing nothing to the local database. Failures are stored instead of thrown. The
 * writer posts itself on the event bus, so subscribers read getQuotation() and getException(); the
 * quotation stays null when the call fails.
 */
package cl.quaravel.autoventa.ws.quotation;

import android.content.Context;
import android.os.AsyncTask;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Quotation;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import com.google.gson.GsonBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class QuotationWSWriter extends AsyncTask<String, Void, Quotation> {

    private DaoSession daoSession;
    private Context context;
    private Request request;
    private Exception e;
    private Quotation quotation;

    public QuotationWSWriter(Context context, DaoSession daoSession, Request request) {
        this.context = context;
        this.daoSession = daoSession;
        this.request = request;
    }

    @Override
    protected Quotation doInBackground(String... strings) {

        // This call sits outside the try, so an exception from it is neither caught nor stored.
        request.setFingerprint();

        try {
            new GsonBuilder().create();

            // The flag is set on the caller's request object and is not reset here afterwards.
            request.isQuotation = true;

            RestTemplate restTemplate = APIHelper.getGSonRestTemplate(request);
            HttpEntity<Request> requestEntity = APIHelper.getPostRequestEntity(request, context);
            ResponseEntity<Quotation> responseEntity = restTemplate.exchange(getURL(), HttpMethod.POST, requestEntity, Quotation.class);

            quotation = responseEntity.getBody();

        } catch (Exception e) {
            this.e = e;
        }
        return quotation;
    }

    @Override
    protected void onPostExecute(Quotation quotation) {
        super.onPostExecute(quotation);

        BusFactory.getBus().post(this);

    }

    protected String getURL() {
        // "quotations" is appended directly to the API2 base URL, with no separator added.
        return String.format("%squotations", APIConf.getAPI2BaseUrl());
    }

    public Exception getException() {
        return e;
    }

    public Quotation getQuotation() {
        return quotation;
    }
}
