package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.PaymentType;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Class for updating the list of all{@link PaymentType}
 * The server address for the request is defined in the APIConf class
 * The authentication values needed for doing the request are in the APIHelper class
 */
public class PaymentTypeWSReader extends DataDownloader {

    private String WSURL = APIConf.getAPIBaseUrl() + "paymenttypes";

    // List for payment types
    List<PaymentType> paymentTypeList = null;

    public PaymentTypeWSReader(DaoSession ds, Context context){
        super(ds, context);
    }


    @Override
    public void update() {
        List<PaymentType> allPaymentType = getDs().getPaymentTypeDao().loadAll();
        for (PaymentType p : allPaymentType){
            p.setActive(false);
            p.update();
        }

        getDs().getPaymentTypeDao().insertOrReplaceInTx(paymentTypeList, true);
    }

    @Override
    public void download() throws Exception {
        // Getting the array of PaymentTypes from the API
        RestTemplate template = APIHelper.getRestTemplate();
        HttpEntity<?> requestEntity = APIHelper.getRequestEntity(getContext());
        ResponseEntity<PaymentType[]> response = template.exchange(WSURL, HttpMethod.GET, requestEntity, PaymentType[].class);
        PaymentType pT[] = response.getBody();

        // Assigning the array fetched from the API to the private list
        paymentTypeList = Arrays.asList(pT);
    }
}
