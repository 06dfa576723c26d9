/*
 * Fetches a client's dispatch addresses in the background, upserts them into the local
 * DispatchAddress table and keeps them for getAddresses. When done, the task posts itself on the
 * event bus.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

public class ClientDispatchAddressesWSReader extends AsyncTask<String, Void, List<DispatchAddress>> {

    private Context context;
    private Client client;
    private List<DispatchAddress> addresses;
    /**
     * The company part is fixed when the object is created, and the %d is filled with the client
     * id in getWSURL. For example, company 7 and client 15 give
     * .../companies/7/clients/15/dispatchadresses.
     */
    private String WSURL = APIConf.getAPIBaseUrl()+"clients/%d/dispatchadresses";

    public ClientDispatchAddressesWSReader(Context context, Client client) {
        this.context = context;
        this.client = client;
    }

    @Override
    protected List<DispatchAddress> doInBackground(String... params) {
        List<DispatchAddress> dispatchAddressesList;
        try{
            ResponseEntity<DispatchAddress[]> responseEntity =
                    APIHelper.getRestTemplate().exchange(getWSURL(), HttpMethod.GET, APIHelper.getRequestEntity(context), DispatchAddress[].class);
            DispatchAddress[] dispatchAddresses  = responseEntity.getBody();
            dispatchAddressesList = Arrays.asList(dispatchAddresses);
            addresses = dispatchAddressesList;

            DaoSession daoSession = DBWrapper.getDaoSession(context);
            // insertOrReplace updates rows with the same key instead of duplicating them. Stored
            // addresses that the server no longer returns are left in place.
            daoSession.getDispatchAddressDao().insertOrReplaceInTx(dispatchAddressesList, true);

        }catch(RestClientException e){
            dispatchAddressesList = null;
            Log.e("av-app debts", e.getMessage());
        }

        return dispatchAddressesList;
    }

    @Override
    protected void onPostExecute(List<DispatchAddress> s) {
        super.onPostExecute(s);
        BusFactory.getBus().post(this);
    }

    private String getWSURL(){
        return String.format(WSURL, this.client.getId());
    }

    public List<DispatchAddress> getAddresses() {
        return addresses;
    }
}
