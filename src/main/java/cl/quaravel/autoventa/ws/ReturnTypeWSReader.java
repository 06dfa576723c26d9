/*
 * Downloads every return type from the API and replaces the local return type table with them.
 * download fills the list and update writes it, so download must run first.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.ReturnType;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class ReturnTypeWSReader extends DataDownloader {


    private String WSURL = APIConf.getAPIBaseUrl() + "returntypes";

    List<ReturnType> typeList = null;

    public ReturnTypeWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
    }

    @Override
    public void update() {

        // Clearing first drops types that were removed on the server.
        getDs().getReturnTypeDao().deleteAll();
        getDs().getReturnTypeDao().insertOrReplaceInTx(typeList, true);

    }

    @Override
    public void download() throws Exception {

        RestTemplate restTemplate = APIHelper.getRestTemplate();
        ResponseEntity<ReturnType[]> entity = restTemplate.exchange(WSURL, HttpMethod.GET, APIHelper.getRequestEntity(this.getContext()), ReturnType[].class);
        // Arrays.asList gives a fixed-size list backed by the response array.
        typeList = Arrays.asList(entity.getBody());

    }



}
