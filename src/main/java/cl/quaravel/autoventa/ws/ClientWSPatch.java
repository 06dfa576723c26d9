/*
 * Sends a PATCH for one local Client to the server on a background thread and reports the outcome
 * through the event bus. doInBackground serializes the client and calls clients/{id}.
 * onPostExecute sets success=true for a non-null result and then posts this task itself, so
 * subscribers read the flag from the event object.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class ClientWSPatch  extends AsyncTask<String, Void, Client>{
    // Variable stating if saving into server is succesful or not.
    public boolean success=false;

    // Contextual help
    private Context context;

    // The client to update on the server
    private Client client;

    // DAO SESSION
    private DaoSession daoSession;

    public ClientWSPatch(Context context, DaoSession daoSession, Client client) {
        this.context = context;
        this.client = client;
        this.daoSession = daoSession;
    }

    @Override
    protected Client doInBackground(String... params) {
        RestTemplate restTemplate;
        HttpEntity<?> requestEntity;
        ResponseEntity<Client> response;
        Client responseb = null;
        try {
            // The client is serialized by the Gson-based template and sent as the request body.
            restTemplate = APIHelper.getGSonRestTemplate(client);
            requestEntity = APIHelper.getPostRequestEntity(client, this.context);
            response = restTemplate.exchange(getURL(), HttpMethod.PATCH, requestEntity, Client.class);
            responseb = response.getBody();
        } catch (HttpServerErrorException e) {
            Log.e("av-upclient servererror", e.getResponseBodyAsString());
            return null;
        } catch (HttpClientErrorException e) {
            Log.e("av-upclient clienterror", e.getResponseBodyAsString());
            return null;
        } catch (RestClientException e) {
            Log.e("av-upclient restclient", e.getMessage());
            return null;
        } catch (HttpMessageNotReadableException e){
            Log.e("av-upclient", e.getRootCause().toString());
            return null;
        }
        catch (Exception e) {
            Log.e("av-upclient", String.valueOf(e.getMessage()));
            return null;
        }
        // On success the instance that was sent is returned, not the parsed body, and any non-null
        // value counts as success.
        return client;
    }

    @Override
    protected void onPostExecute(Client updatedClient) {
        super.onPostExecute(updatedClient);
        if (updatedClient != null) this.success=true;
        BusFactory.getBus().post(this);
    }

    protected String getURL() {
        // With client id 42 this gives the API base URL followed by clients/42.
        return String.format("%sclients/%d", APIConf.getAPIBaseUrl(), this.client.getId());
    }
}
