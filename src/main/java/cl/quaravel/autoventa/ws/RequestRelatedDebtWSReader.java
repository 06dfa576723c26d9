/*
 * Fetches the debt linked to a given request on a background thread, stores it locally and posts
 * it on the event bus. When the fetch fails, the error is logged and an empty Debt is posted
 * instead, so subscribers receive a Debt object in both cases.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.db.dao.Request;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RequestRelatedDebtWSReader extends AsyncTask<String, String, Debt> {


    DaoSession daoSession;
    Request request;
    Context context;

    public RequestRelatedDebtWSReader(
            DaoSession daoSession,
            Request request,
            Context context
    ) {
        this.daoSession = daoSession;
        this.request = request;
        this.context = context;
    }

    @Override
    protected Debt doInBackground(String... params) {

        Debt debt = null;
        try {
            RestTemplate restTemplate = APIHelper.getRestTemplate();
            ResponseEntity<Debt> entity = restTemplate.exchange(getURL(), HttpMethod.GET, APIHelper.getRequestEntity(this.context), Debt.class);
            debt = entity.getBody();
            // Runs on the worker thread, so the debt is stored before any subscriber sees it.
            daoSession.getDebtDao().insertOrReplace(debt);
        } catch (RestClientException re) {
            Log.e("RequestRelatedDebt", re.getMessage());
        }
        return debt;

    }

    @Override
    protected void onPostExecute(Debt result) {
        super.onPostExecute(result);
        // A failed fetch reaches subscribers as a freshly constructed Debt with no fields set.
        Debt debt = result == null ? new Debt() : result;
        BusFactory.getBus().post(debt);
    }


    private String getURL(){
        // For request id 9 this gives base + "requests/9/relateddebt", so the request must already
        // have an id.
        return String.format("%srequests/%d/relateddebt", APIConf.getAPIBaseUrl(), this.request.getId());
    }
}
