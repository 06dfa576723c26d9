/*
 * Downloads the tag-product associations from the second API through a paginated reader and swaps
 * them into the local tag-product table. download must run before update, because update writes
 * whatever list download left in the field.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.TagProduct;
import cl.quaravel.autoventa.ws.objects.PaginatedObject;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.springframework.http.HttpMethod;

public class TagsProductsWSReader extends DataDownloader {

    private String WSURL = APIConf.getAPI2BaseUrl() + "tags-products";

    List<TagProduct> tagsProductsList = null;

    public TagsProductsWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
    }

    @Override
    public void update() {
        // Clearing the table first makes the local set match the server exactly, so associations
        // deleted remotely do not linger.
        getDs().getTagProductDao().deleteAll();
        getDs().getTagProductDao().insertOrReplaceInTx(tagsProductsList, true);
    }

    @Override
    public void download() throws Exception {

        PaginatedObject<TagProduct> paginatedResult = new PaginatedObject(new TypeToken<PaginatedObject<TagProduct>>(){}.getType(), 250 );
        paginatedResult.download(WSURL, HttpMethod.GET, getContext(), 1);

        tagsProductsList = paginatedResult.getItems();

    }
}
