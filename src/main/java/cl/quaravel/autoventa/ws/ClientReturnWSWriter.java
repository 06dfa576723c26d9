/*
 * Posts a client return to the server as JSON in the background. It copies the server-assigned id,
 * creation time and correlative onto the local object, saves it, and then posts the task itself on
 * the event bus. Subscribers detect failure through getException.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.ClientReturn;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class ClientReturnWSWriter extends AsyncTask<String, Void, ClientReturn> {

    private Context context;
    private DaoSession daoSession;
    private ClientReturn clientReturn;
    private Exception e;

    public ClientReturnWSWriter(Context context, DaoSession daoSession, ClientReturn clientReturn) {
        this.context = context;
        this.daoSession = daoSession;
        this.clientReturn = clientReturn;
    }


    @Override
    protected ClientReturn doInBackground(String... params) {

        try {
            // A Gson-only template whose Gson comes from getGson, chosen by the runtime type of
            // clientReturn.
            RestTemplate template = APIHelper.getGSonRestTemplate(clientReturn);

            HttpEntity eventEntity = APIHelper.getPostRequestEntity(clientReturn, context);
            ResponseEntity<ClientReturn> responseEntity = template.exchange(getURL(), HttpMethod.POST, eventEntity, ClientReturn.class);
            ClientReturn storedClientReturn = responseEntity.getBody();
            // Only these three fields are taken from the response; the rest of the local object
            // stays as it was sent.
            clientReturn.setId(storedClientReturn.getId());
            clientReturn.setCreated_at(storedClientReturn.getCreated_at());
            clientReturn.setCorrelative(storedClientReturn.getCorrelative());
            // Saved only after the server accepted the return, so a failed post is not stored by
            // this task.
            daoSession.getClientReturnDao().insertOrReplace(clientReturn);

            return storedClientReturn;

        } catch (Exception e) {
            // Every exception, including a null response body at getId, ends here and makes the
            // result null.
            this.e = e;

            return null;
        }
    }

    @Override
    protected void onPostExecute(ClientReturn cr) {
        super.onPostExecute(cr);
        BusFactory.getBus().post(this);
    }

    protected String getURL(){
        return String.format("%sclientreturns", APIConf.getAPIBaseUrl());
    }

    public Exception getException() {
        return e;
    }
}
