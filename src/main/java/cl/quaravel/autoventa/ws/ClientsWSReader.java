/*
 * Refreshes the local client table from the paginated API2 client list. download must run before
 * update, since clientList stays null until then. update keeps clients the server no longer
 * returns but marks them invisible.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.ws.objects.PaginatedObject;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.springframework.http.HttpMethod;

public class ClientsWSReader extends DataDownloader {

    /**
     * Asks for each client's financial info to be expanded inline.
     */
    private String WSURL = APIConf.getAPI2BaseUrl() + "clients?expand[]=client_financial_info";
    List<Client> clientList = null;


    public ClientsWSReader(DaoSession ds, Context context){
        super(ds, context);
    }


    @Override
    public void update() {
        // Set all clients as invisible
        List<Client> allClients = getDs().getClientDao().loadAll();
        // Every stored client is hidden first, so any client missing from the download stays
        // hidden after the replace below.
        for (Client cl : allClients) cl.setVisible(false);
        getDs().getClientDao().insertOrReplaceInTx(allClients);

        // Set all the incoming clients to visibles and add the android id
        for (Client cl : clientList){
            cl.setVisible(true);
            // Looks up the stored row with the same server id so its android_id survives the
            // replace. When no row matches, lClient is null, the instanceof test fails and the
            // field is left as received.
            Client lClient = getDs().getClientDao().queryBuilder()
                    .where(ClientDao.Properties.Id.eq(cl.getId())).unique();
            if (lClient instanceof Client) cl.setAndroid_id(lClient.getAndroid_id());
        }

        getDs().getClientDao().insertOrReplaceInTx(clientList, true);
    }

    @Override
    public void download() throws Exception {
        Type paginatedType = new TypeToken<PaginatedObject<Client>>(){}.getType();
        // Page size 250 is passed to the paginated downloader.
        PaginatedObject<Client> clientPaginatedObject = new PaginatedObject<>(paginatedType, 250);
        clientPaginatedObject.download(WSURL, HttpMethod.GET, getContext(), 1);
        clientList =  clientPaginatedObject.getItems();
    }
}
