package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscount;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscountRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class MUVolumenDiscountWSReader extends DataDownloader {

    private String WSURL = APIConf.getAPIBaseUrl()
            + "muvolumendiscounts?expand[]=mu_volumen_discount_list&expand[]=mu_volumen_discount_detail";

    // List for MUVolumenDiscount
    List<MUVolumenDiscount> discountsList = null;

    public MUVolumenDiscountWSReader(DaoSession ds, Context context) {
        super(ds, context);
    }

    @Override
    public void update() {
        // List for MUVolumenDiscountRange (range discount list)
        ArrayList<MUVolumenDiscountRange> discountRangeList = new ArrayList<>();

        // Adding all incoming rage discounts into a list
        for (MUVolumenDiscount vd : discountsList) {
            for (MUVolumenDiscountRange vdr : vd.getRange()) vdr.setVolumen_discount_id(vd.getId());
            discountRangeList.addAll(0, vd.getRange());
        }

        // Deleting all discounts information from DB all
        getDs().getMUVolumenDiscountDao().deleteAll();
        getDs().getMUVolumenDiscountRangeDao().deleteAll();

        // Saving the new data into DB
        getDs().getMUVolumenDiscountDao().insertOrReplaceInTx(discountsList, true);
        getDs().getMUVolumenDiscountRangeDao().insertOrReplaceInTx(discountRangeList);
    }

    @Override
    public void download() throws Exception {
        // Getting the array of MUVolumenDiscount from the API
        RestTemplate template = APIHelper.getRestTemplate();
        HttpEntity<?> requestEntity = APIHelper.getRequestEntity(getContext());
        ResponseEntity<MUVolumenDiscount[]> response =
                template.exchange(WSURL, HttpMethod.GET, requestEntity, MUVolumenDiscount[].class);
        MUVolumenDiscount muvDiscounts[] = response.getBody();

        // Assigning the array fetched from the API to the private list
        discountsList = Arrays.asList(muvDiscounts);

    }
 }
