/*
 * Fetches one client's debt list on a background thread and replaces that client's stored debts
 * with it, then posts this task on the event bus. The local debts are deleted only after the GET
 * has returned a body, so a failed request leaves the old rows untouched.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DebtDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Debt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * AsyncTask for updating the debt list of a client
 * {@link Client}
 *
 */
public class DebtWSReader extends AsyncTask<String, Void, List<Debt>> {

    /**
     * The %d placeholder is filled with the client id in getWSURL.
     */
    private String WSURL = APIConf.getAPIBaseUrl() + "clients/%d/debts";

    // Contextual help
    private Context context;
    private Client client;

    public DebtWSReader(Context context, Client client) {
        this.context = context;
        this.client = client;
    }

    @Override
    protected List<Debt> doInBackground(String... params) {
        List<Debt> debts = new ArrayList<>();

        RestTemplate restTemplate;
        HttpEntity<?> requestEntity;
        ResponseEntity<Debt[]> response;
        Debt[] debtArray;

        try {
            restTemplate = APIHelper.getRestTemplate();
            requestEntity = APIHelper.getRequestEntity(this.context);
            response = restTemplate.exchange(getWSURL(), HttpMethod.GET, requestEntity, Debt[].class);
            debtArray = response.getBody();

            // The array is copied into the mutable ArrayList created above, which is also the
            // value handed to onPostExecute.
            ListIterator<Debt> it = Arrays.asList(debtArray).listIterator();

            while(it.hasNext()){
                Debt d = it.next();
                debts.add(d);
            }

            // Delete current debts
            DBWrapper.getDaoSession(context).getDebtDao().queryBuilder()
                    .where(DebtDao.Properties.Client_id.eq(client.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            // The delete is limited to rows whose Client_id equals this client's id, so other
            // clients' debts are kept.
            DBWrapper.getDaoSession(context).getDebtDao().insertOrReplaceInTx(debts, true);

        } catch (RestClientException e) {
            // Only RestClientException is caught. In that case the stored debts stay as they were
            // and the empty list is returned.
            Log.e("av-app debts", e.getMessage());
        }

        return debts;
    }

    @Override
    protected void onPostExecute(List<Debt> debtsUpdated) {
        super.onPostExecute(debtsUpdated);
        // Posted whether or not the download succeeded, so subscribers get no status from this
        // event.
        BusFactory.getBus().post(this);
    }

    private String getWSURL() {
        // For client id 7 this yields the API base URL followed by clients/7/debts.
        return String.format(WSURL, client.getId());
    }

}
