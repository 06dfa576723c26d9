/*
 * Replaces the whole local locality table with the paginated list from API2, fetched 250 per page.
 * download fills the list and update then clears the table and inserts it. Calling update first
 * fails on the null list.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Locality;
import cl.quaravel.autoventa.ws.objects.PaginatedObject;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.springframework.http.HttpMethod;

/**
 * Class for updating the list of all localities
 * The server address for the request is defined in the APIConf class
 */
public class LocalitiesWSReader extends DataDownloader {
    private String WSURL = APIConf.getAPI2BaseUrl() + "localities";

    List<Locality> localities = null;

    public LocalitiesWSReader(DaoSession ds, Context context){
        super(ds, context);
    }

    @Override
    public void update() {
        // Clearing first removes localities the server no longer returns, which an upsert alone
        // would keep.
        getDs().getLocalityDao().deleteAll();
        getDs().getLocalityDao().insertOrReplaceInTx(localities, true);
    }

    @Override
    public void download() throws Exception {
        Type paginatedType = new TypeToken<PaginatedObject<Locality>>(){}.getType();
        PaginatedObject<Locality> localityPaginatedObject = new PaginatedObject<>(paginatedType, 250);
        localityPaginatedObject.download(WSURL, HttpMethod.GET, getContext(), 1);
        localities =  localityPaginatedObject.getItems();
    }


}
