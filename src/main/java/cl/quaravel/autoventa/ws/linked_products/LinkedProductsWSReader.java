/*
 * Fetches all linked products from the second API base URL page by page, then replaces the local
 * linked-products table with them. download collects every page through PaginatedObject, and
 * update deletes the existing rows and inserts that list. download must therefore run before
 * update.
 */
package cl.quaravel.autoventa.ws.linked_products;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.LinkedProducts;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.DataDownloader;
import cl.quaravel.autoventa.ws.objects.PaginatedObject;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.springframework.http.HttpMethod;

public class LinkedProductsWSReader extends DataDownloader {
    private String WSURL = APIConf.getAPI2BaseUrl() + "linked-products";

    List<LinkedProducts> products = null;

    public LinkedProductsWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
    }

    @Override
    public void update() {
        getDs().getLinkedProductsDao().deleteAll();
        getDs().getLinkedProductsDao().insertOrReplaceInTx(products, true);
    }

    @Override
    public void download() throws Exception {
        // The anonymous TypeToken keeps the generic type, so Gson builds typed pages. Each request
        // asks for 250 items, starting at page 1.
        PaginatedObject<LinkedProducts> po = new PaginatedObject<>(
                new TypeToken<PaginatedObject<LinkedProducts>>() {}.getType(), 250);
        po.download(WSURL, HttpMethod.GET, getContext(), 1);
        products = po.getItems();
    }
}
