/*
 * Uploads payments that have no server id and no group. onStartCommand queries them;
 * onHandleIntent posts each eligible payment, stores the id the server returns and clears its
 * uploading flag. Any failure is logged and the flag is cleared so a later run retries it.
 * onDestroy then broadcasts a paymentsUpdated intent limited to this app's package.
 */
package cl.quaravel.autoventa.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.SessionHelperBean;
import cl.quaravel.autoventa.db.PaymentDao;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import java.util.ListIterator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class UploadPaymentsService extends IntentService {

    AVDao dao;
    ListIterator<Payment> paymentListIterator;
    SessionHelperBean sessionHelperBean;


    public UploadPaymentsService() {
        super("UploadPaymentsWorker");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        PaymentDao paymentDao = dao.getSession().getPaymentDao();

        // The query selects payments whose local Id and Group_id are both null, which means they
        // are not yet saved on the server and not grouped.
        paymentListIterator = paymentDao.queryBuilder()
                .where(PaymentDao.Properties.Id.isNull(), PaymentDao.Properties.Group_id.isNull())
                .listIterator();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        while (paymentListIterator.hasNext()) {
            Payment payment = paymentListIterator.next();

            // A payment is eligible if it has no request or its request already has an id, and it
            // is not already marked as uploading; a null flag counts as not uploading.
            if ((payment.getRequest() == null || payment.getRequest().getId() != null) && (payment.getUploading() == null || !payment.getUploading())) {

                // The uploading flag is saved before the network call, so any pass that reads the
                // payment from the database meanwhile skips it.
                payment.setUploading(true);
                dao.getSession().getPaymentDao().update(payment);

                try {

                    RestTemplate restTemplate = APIHelper.getGSonRestTemplate(payment);

                    /* create HTTP entity */
                    HttpEntity requestEntity = APIHelper.getPostRequestEntity(payment, getApplicationContext());

                    ResponseEntity<Payment> responseEntity = restTemplate.exchange(getWSURL(), HttpMethod.POST, requestEntity, Payment.class);

                    Payment savedPayment = responseEntity.getBody();
                    // Once the server's id is stored, the payment no longer matches the null-Id
                    // query and is not uploaded again.
                    payment.setId(savedPayment.getId());

                    payment.setUploading(false);

                } catch (HttpServerErrorException e) {
                    Log.e("av-uppay servererror", e.getResponseBodyAsString());
                    payment.setUploading(false);
                } catch (HttpClientErrorException e) {
                    Log.e("av-uppay clienterror", e.getResponseBodyAsString());
                    payment.setUploading(false);
                } catch (RestClientException e) {
                    Log.e("av-uppay restclient", e.getMessage());
                    payment.setUploading(false);

                } catch (HttpMessageNotReadableException e) {
                    Log.e("av-uppay", e.getRootCause().toString());
                    payment.setUploading(false);
                } catch (Exception e) {
                    Log.e("av-uppay", String.valueOf(e.getMessage()), e);
                    payment.setUploading(false);
                }

                // Saves either the new server id or the cleared flag, whichever the branch above
                // set.
                dao.getSession().getPaymentDao().update(payment);

            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // setPackage limits delivery to receivers in this app. The broadcast is sent when the
        // service is destroyed, after its queued intents have been handled.
        Intent intent = new Intent("cl.quaravel.autoventa.paymentsUpdated");
        intent.setPackage(getApplicationContext().getPackageName());

        getApplicationContext().sendBroadcast(intent);
    }

    private String getWSURL() {
        return String.format(
                String.format("%s/%s", APIConf.API_BASE_URL, "payments"),
                sessionHelperBean.getSessionUser().getCompany_id()
        );
    }
}
