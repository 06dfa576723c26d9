/*
 * Fetches only the product-in-list rows changed since the newest one stored and upserts them. The
 * constructor reads the largest stored Updated_timestamp, getURL sends it as a filter, and
 * onSuccessResponse saves the returned array before passing it on.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductInListDao;
import cl.quaravel.autoventa.db.dao.ProductInList;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class ProductInListIncrementalWSReader extends RxRequest<ProductInList[]> {

    private Long timestamp;
    private DaoSession dao;
    private Context context;

    public ProductInListIncrementalWSReader(DaoSession dao, Context context){
        this.dao = dao;
        this.context = context;

        //Getting the latest updated timestamp on DB
        ProductInList latest_pil = dao.getProductInListDao().queryBuilder()
                .orderDesc(ProductInListDao.Properties.Updated_timestamp)
                .limit(1)
                .unique();

        // An empty table leaves timestamp null, which makes getURL request the full list.
        if(latest_pil != null){
            // The timestamp is read only once, here, so reusing this instance after a save would
            // still ask from the old value.
            timestamp = latest_pil.getUpdated_timestamp();
        }

        setDebugging(true);
    }

    @Override
    protected HttpHeaders getHttpHeader() {
        return APIHelper.getRequestEntity(this.context).getHeaders();
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected Class<ProductInList[]> getResponseClass() {
        return ProductInList[].class;
    }

    @Override
    protected String getURL() {
        if (timestamp == null) {
            return String.format("%sproductinlists", APIConf.getAPIBaseUrl());
        }
        // With timestamp 1500 the path is productinlists?updated_timestamp=1500.
        return String.format("%sproductinlists?updated_timestamp=%d", APIConf.getAPIBaseUrl(), timestamp);
    }

    @Override
    protected ProductInList[] onSuccessResponse(ProductInList[] pilArray) {

        // Saving the received ProductInList's into the local DB
        dao.getProductInListDao().insertOrReplaceInTx(pilArray);

        // The rows are saved before the parent's handling runs, so later subscribers see them in
        // the DB.
        return super.onSuccessResponse(pilArray);
    }

}
