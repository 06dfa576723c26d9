/*
 * Downloads every dispatch address with nested visit, request and statistics data, then replaces
 * the local dispatch-address table with the result. download must run before update, because
 * update iterates the list that download fills. update copies the nested last visit date and last
 * request creation time onto each address's own fields before saving.
 */
package cl.quaravel.autoventa.ws.dispatch_address;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;
import cl.quaravel.autoventa.ws.DataDownloader;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class DispatchAddressWSReader extends DataDownloader {

    /**
     * The expand[] parameters request the nested visit_detail, request_list and address_statistics
     * data along with each address.
     */
    private String WSURL = APIConf.getAPIBaseUrl() + "dispatchaddresses?expand[]=visit_detail&expand[]=request_list&expand[]=address_statistics";

    List<DispatchAddress> dispatchAddresses;

    public DispatchAddressWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
    }

    @Override
    public void update() {

        // copiar las fechas de la ultima visita y del ultimo pedido
        for (DispatchAddress da : dispatchAddresses) {
            if (da.last_visit != null)
                da.setLast_visit_date(da.last_visit.date);

            if (da.last_request != null)
                da.setLast_request_date(da.last_request.created_at);
        }

        // Every row is deleted before the insert, so addresses absent from the download vanish
        // locally.
        getDs().getDispatchAddressDao().deleteAll();
        getDs().getDispatchAddressDao().insertOrReplaceInTx(dispatchAddresses, true);

    }

    @Override
    public void download() throws Exception {
        RestTemplate restTemplate = APIHelper.getGSonRestTemplate();

        HttpEntity<?> requestEntity = APIHelper.getRequestEntity(getContext());
        ResponseEntity<DispatchAddress[]> result = restTemplate.exchange(WSURL, HttpMethod.GET, requestEntity, DispatchAddress[].class);

        // A null body makes Arrays.asList throw, and the exception propagates out of download to
        // its caller.
        dispatchAddresses = Arrays.asList(result.getBody());
    }

}
