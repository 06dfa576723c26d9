/*
 * Posts a payment group to the server on a background thread, copies the id the server assigns
 * onto the local object, and saves that object through the DAO session. It then announces
 * completion on the event bus. Exceptions are stored instead of thrown, so a subscriber receives
 * the writer itself and must check getException() before trusting the saved state.
 */
package cl.quaravel.autoventa.ws.payment;

import android.content.Context;
import android.os.AsyncTask;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.PaymentGroup;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import com.google.gson.GsonBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class PaymentGroupWSWriter extends AsyncTask<String, Void, PaymentGroup> {
    private DaoSession daoSession;
    private PaymentGroup paymentGroup;
    private Context context;
    private Exception e;

    public PaymentGroupWSWriter(Context context, DaoSession daoSession, PaymentGroup paymentGroup) {
        this.context = context;
        this.daoSession = daoSession;
        this.paymentGroup = paymentGroup;
    }

    @Override
    protected PaymentGroup doInBackground(String... strings) {

        try {

            new GsonBuilder().create().toJson(paymentGroup);

            RestTemplate restTemplate = APIHelper.getGSonRestTemplate(paymentGroup);
            HttpEntity<PaymentGroup> requestEntity = APIHelper.getPostRequestEntity(paymentGroup, context);
            ResponseEntity<PaymentGroup> responseEntity = restTemplate.exchange(getURL(), HttpMethod.POST, requestEntity, PaymentGroup.class);

            // This local shadows the field, and only the returned id is copied onto the field's
            // object, so the instance given to the constructor is the one stored; a null body
            // fails on getId() inside the try.
            PaymentGroup paymentGroup = responseEntity.getBody();

            this.paymentGroup.setId(paymentGroup.getId());
            daoSession.getPaymentGroupDao().insertOrReplace(this.paymentGroup);

        } catch (Exception e) {
            this.e = e;
        }
        // Returns the field, which is the same object that was passed in, whether or not the
        // upload succeeded.
        return paymentGroup;
    }

    @Override
    protected void onPostExecute(PaymentGroup paymentGroup) {
        super.onPostExecute(paymentGroup);

        // The writer itself is posted, not the result, so subscribers can reach getException().
        BusFactory.getBus().post(this);

    }

    protected String getURL() {
        // The path is appended directly to the base URL, with no separator added.
        return String.format("%spaymentsgroups", APIConf.getAPIBaseUrl());
    }

    public Exception getException() {
        return e;
    }
}
