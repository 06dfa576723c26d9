/*
 * Downloads the active payment conditions, with their condition lists expanded, as one array and
 * replaces the local table with them. download must run before update, since the list is null
 * until then.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.PaymentCondition;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class PaymentConditionWSReader extends DataDownloader {

    /**
     * only_active=1 limits the result to active conditions. The deleteAll in update then drops any
     * locally stored ones that were not returned.
     */
    private String WSURL = APIConf.getAPIBaseUrl() + "paymentconditions?expand[]=payment_condition_list&only_active=1";

    // List for payment condition
    List<PaymentCondition> paymentConditions;

    public PaymentConditionWSReader(DaoSession ds, Context context){
        super(ds, context);
    }

    @Override
    public void update() {
        // The table is emptied first so the stored set matches the response exactly.
        getDs().getPaymentConditionDao().deleteAll();
        getDs().getPaymentConditionDao().insertOrReplaceInTx(paymentConditions , true);
    }

    @Override
    public void download() throws Exception {
        // Uses the no-argument Gson template, because this request has no body to serialize.
        RestTemplate template = APIHelper.getGSonRestTemplate();
        HttpEntity<?> requestEntity = APIHelper.getRequestEntity(getContext());
        ResponseEntity<PaymentCondition[]> response = template.exchange(WSURL,  HttpMethod.GET, requestEntity, PaymentCondition[].class);
        PaymentCondition pC[] = response.getBody();
        paymentConditions = Arrays.asList(pC);

    }
}
