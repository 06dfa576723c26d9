/*
 * Creates a dispatch address on the server with an HTTP POST in the background, then updates the
 * local row and reports the outcome on the event bus. doInBackground posts the address under its
 * client's URL. It then copies the server-assigned id onto the local object, clears its
 * created-by-user flag and writes it back through the dispatch-address DAO. Any failure is stored
 * and null is returned, which onPostExecute turns into posting the exception; success posts the
 * updated local address.
 */
package cl.quaravel.autoventa.ws.dispatch_address;

import android.content.Context;
import android.os.AsyncTask;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class DispatchAddressWSWriter extends AsyncTask<String, Void, DispatchAddress> {

    private Exception exception;
    private Context context;
    private Client client;
    private DispatchAddress address;

    public DispatchAddressWSWriter(Context context, DispatchAddress address) {
        this.context = context;
        this.client = address.getClient();
        this.address = address;
    }


    @Override
    protected DispatchAddress doInBackground(String... strings) {

        try {
            RestTemplate restTemplate = APIHelper.getGSonRestTemplate(address);
            HttpEntity<?> requestEntity = APIHelper.getPostRequestEntity(address, context);

            ResponseEntity<DispatchAddress> result = restTemplate.exchange(getURL(), HttpMethod.POST, requestEntity, DispatchAddress.class);

            DispatchAddress dispatchAddress = result.getBody();
            // Only the id is taken from the reply; the other fields of the returned object are
            // ignored.
            this.address.setId(dispatchAddress.getId());
            // The flag is cleared only after the POST succeeded, so a failed request leaves it
            // set.
            this.address.setCreatedByUser(false);
            // If this local write throws, the catch below reports failure even though the server
            // already created the address.
            DBWrapper.getDaoSession(context).getDispatchAddressDao().update(address);

            return this.address;


        } catch (Exception e) {
            exception = e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(DispatchAddress address) {
        super.onPostExecute(address);

        if(address == null){
            BusFactory.getBus().post(exception);
        }else{
            BusFactory.getBus().post(address);
        }

    }

    protected String getURL() {
        // Yields <base>clients/<clientId>/dispatchadresses with no address id, since the server
        // assigns it.
        return String.format("%sclients/%d/dispatchadresses", APIConf.getAPIBaseUrl(), this.client.getId());
    }
}
