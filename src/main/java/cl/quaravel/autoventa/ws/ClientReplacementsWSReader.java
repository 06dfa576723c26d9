/*
 * Downloads a client's product replacements in the background and upserts them into the local
 * ProductReplacement table. The task then posts itself on the event bus, and subscribers read the
 * list through getReceivedReplacements.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.ProductReplacement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

public class ClientReplacementsWSReader extends AsyncTask<String, Void, List<ProductReplacement>> {

    private Context context;
    private Client client;
    private List<ProductReplacement> receivedReplacements;
    /**
     * The company id is fixed at construction, and the client id is filled in per call by
     * getWSURL.
     */
    private String WSURL = APIConf.getAPIBaseUrl()+"clients/%d/replacements";

    public ClientReplacementsWSReader(Context context, Client client) {
        this.context = context;
        this.client = client;
    }

    @Override
    protected List<ProductReplacement> doInBackground(String... params) {
        List<ProductReplacement> productReplacements = new ArrayList<>();

        try{
            ResponseEntity<ProductReplacement[]> responseEntity =
                    APIHelper.getRestTemplate().exchange(getWSURL(), HttpMethod.GET, APIHelper.getRequestEntity(context), ProductReplacement[].class);
            ProductReplacement[] replacementsArr = responseEntity.getBody();
            DaoSession daoSession = DBWrapper.getDaoSession(context);
            // Stored before the list is built. Rows the server did not send remain in the table.
            daoSession.getProductReplacementDao().insertOrReplaceInTx(replacementsArr);
            productReplacements = Arrays.asList(replacementsArr);

        }catch(RestClientException e){
            Log.e("ClientReplacements", e.getMessage());
            productReplacements = null;
        }

        // Set on both paths so the bus subscriber sees the same value that doInBackground
        // returned.
        this.receivedReplacements = productReplacements;
        return productReplacements;
    }

    @Override
    protected void onPostExecute(List<ProductReplacement> s) {
        super.onPostExecute(s);
        BusFactory.getBus().post(this);
    }

    private String getWSURL(){
        return String.format(WSURL, this.client.getId());
    }

    public List<ProductReplacement> getReceivedReplacements() {
        return receivedReplacements;
    }
}
