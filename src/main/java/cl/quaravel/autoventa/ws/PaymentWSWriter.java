package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PaymentDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Payment;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * AsyncTask class for uploading {@link Payment} to server
 * The server address for the request is defined in the APIConf class
 * The authentication values needed for doing the request are in the APIHelper class
 */
public class PaymentWSWriter extends AsyncTask<String, Void, Payment> {
    // Contextual help
    private Context context;

    // The client whose debts are refreshed after the upload
    private Client client;

    // The payment to upload
    private Payment payment;

    // DAO SESSION
    private DaoSession daoSession;

    public PaymentWSWriter(Context context, DaoSession daoSession, Client client, long invoiceId) {
        this.context = context;
        this.client = client;
        this.daoSession = daoSession;
        this.payment = daoSession.getPaymentDao().queryBuilder()
                .where(PaymentDao.Properties.Id.isNull(), PaymentDao.Properties.Invoice_id.eq(invoiceId))
                .unique();
    }

    @Override
    protected Payment doInBackground(String... params) {
        // Marking the payment as uploading
        this.payment.setFingerprint();
        this.payment.setUploading(true);
        this.daoSession.update(this.payment);

        RestTemplate restTemplate;
        HttpEntity<?> requestEntity;
        ResponseEntity<Payment> response;
        Payment responseb = null;
        try {
            //Sending data as gson
            restTemplate = APIHelper.getGSonRestTemplate(this.payment);
            requestEntity = APIHelper.getPostRequestEntity(this.payment, this.context);
            response = restTemplate.exchange(getURL(), HttpMethod.POST, requestEntity, Payment.class);
            responseb = response.getBody();

            // Marking as succesfully uploaded and adding ID from the backend
            this.payment.setId(responseb.getId());
            this.payment.setUploading(false);

        } catch (HttpServerErrorException e) {
            Log.e("av-uppay servererror", e.getResponseBodyAsString());
            this.payment.setUploading(false);
        } catch (HttpClientErrorException e) {
            Log.e("av-uppay clienterror", e.getResponseBodyAsString());
            this.payment.setUploading(false);
        } catch (RestClientException e) {
            Log.e("av-uppay restclient", e.getMessage());
            this.payment.setUploading(false);
        } catch (HttpMessageNotReadableException e) {
            Log.e("av-uppay", e.getRootCause().toString());
            this.payment.setUploading(false);
        } catch (Exception e) {
            Log.e("av-uppay", String.valueOf(e.getMessage()));
            this.payment.setUploading(false);
        }
        this.daoSession.getPaymentDao().update(payment);

        return payment;
    }

    @Override
    protected void onPostExecute(Payment pay) {
        super.onPostExecute(pay);
        //Calling web service to refresh client debts
        new DebtWSReader(context, client).execute();
    }

    protected String getURL() {
        return String.format("%spayments", APIConf.getAPIBaseUrl());
    }
}
