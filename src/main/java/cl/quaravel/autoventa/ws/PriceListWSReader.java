/*
 * Downloads all price lists in one GET and upserts them locally. Price lists no longer returned
 * are not removed. download must come before update, because the list is null until then.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.PriceList;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class PriceListWSReader extends DataDownloader {


    private String WSURL = APIConf.getAPIBaseUrl() + "pricelists";

    List<PriceList> priceLists;

    public PriceListWSReader(DaoSession ds, Context context){
        super(ds, context);
    }

        @Override
    public void update() {
            // There is no delete beforehand, so a price list dropped by the server stays stored
            // with its last values.
            getDs().getPriceListDao().insertOrReplaceInTx(priceLists, true);
    }

    @Override
    public void download() throws Exception {
        RestTemplate template = APIHelper.getRestTemplate();
        HttpEntity<?> requestEntity = APIHelper.getRequestEntity(getContext());
        ResponseEntity<PriceList[]> response = template.exchange(WSURL,  HttpMethod.GET, requestEntity, PriceList[].class);
        PriceList pL[] = response.getBody();
        priceLists = Arrays.asList(pL);

    }
}
