/*
 * Uploads a client to the second API with a POST in the background and reports the outcome through
 * the event bus. On success, the server's copy with its dispatch-address and address lists
 * expanded is kept as the uploaded client. On any failure the exception is kept instead and the
 * task result is null. The posted task exposes both through getUploadedClient and getError.
 */
package cl.quaravel.autoventa.ws.client;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class ClientWSWriter extends AsyncTask<String, Void, Client> {

    private Client client;
    private Client uploadedClient;

    private Context context;
    private DaoSession ds;

    private Exception e;

    public ClientWSWriter(Context context, Client client){
        this.context = context;
        this.client = client;
    }

    @Override
    protected Client doInBackground(String... urls) {



        RestTemplate restTemplate;
        HttpEntity entity;
        try {
            // The rest template is built from the client being sent, and the POST entity is built
            // from that client and the context.
            restTemplate = APIHelper.getGSonRestTemplate( this.client );
            entity = APIHelper.getPostRequestEntity(client, context);

            Client remoteClient = restTemplate.exchange(getURL(),
                    HttpMethod.POST,
                    entity,
                    Client.class).getBody();

            this.uploadedClient = remoteClient;

        } catch (HttpServerErrorException e) {

            // These two status-error handlers log the response body. Both exception types extend
            // RestClientException, so their catches must stay ahead of its catch or the code no
            // longer compiles.
            this.e = e;

            Log.e("av-upclient servererror", e.getResponseBodyAsString() );

            return null;

        } catch (HttpClientErrorException e) {

            this.e = e;

            Log.e("av-upclient clienterror", e.getResponseBodyAsString() );

            return null;

        } catch (RestClientException e){

            this.e = e;

            Log.e("av-upclient restclient", e.getMessage() );

            return null;

        } catch ( HttpMessageNotReadableException e ){
            this.e = e;

            Log.e("av-upclient", e.getRootCause().toString() );

            return null;

        } catch (Exception e){
            this.e = e;

            // String.valueOf turns a null message into the text null, since an exception may carry
            // no message.
            Log.e("av-upclient", String.valueOf( e.getMessage() ) );

            return null;
        }


        // On success the local client passed in is returned, not the server copy; the server copy
        // is available through getUploadedClient.
        return this.client;
    }

    @Override
    protected void onPostExecute(Client client) {
        super.onPostExecute(client);
        BusFactory.getBus().post(this);
    }

    public Client getUploadedClient(){
        return this.uploadedClient;
    }

    public Exception getError() {

        return this.e;

    }

    protected String getURL(){
        return String.format("%sclients?expand[]=r_client_dispatch_address&expand[]=address_list",APIConf.getAPI2BaseUrl());
    }
}
