/*
 * Downloads the full set of product measurement units from the second API base and replaces the
 * local table with them. download fills the list through a paginated fetch, and update then clears
 * the table and writes that list, so download must run before update.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.ws.objects.PaginatedObject;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.springframework.http.HttpMethod;

public class ProductMeasurementUnitWSReader extends DataDownloader {

    private String WSURL = APIConf.getAPI2BaseUrl() + "productmeasurementunits";
    /**
     * Holds the downloaded units between download and update, and is null until download succeeds.
     */
    List<ProductMeasurementUnit> productMeasurementUnitList = null;

    public ProductMeasurementUnitWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
    }

    @Override
    public void update() {
        // Clearing first means units removed on the server also disappear locally instead of
        // lingering.
        getDs().getProductMeasurementUnitDao().deleteAll();
        getDs().getProductMeasurementUnitDao().insertOrReplaceInTx(productMeasurementUnitList, true);
    }

    @Override
    public void download() throws Exception {
        PaginatedObject paginatedObject = new PaginatedObject<ProductMeasurementUnit>((new TypeToken<PaginatedObject<ProductMeasurementUnit>>() {
        }).getType(), 300);
        paginatedObject.download(WSURL, HttpMethod.GET, getContext(), 1);
        productMeasurementUnitList = paginatedObject.getItems();

    }



}
