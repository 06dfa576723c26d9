/*
 * Fetches one sales request by id on a background thread and posts the task itself on the event
 * bus; listeners read the result through getRequest.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.dao.Request;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RequestWSReader extends AsyncTask<String, Void, Request> {

    /**
     * Set only on a successful fetch, so getRequest returns null when the request failed.
     */
    private Request request;
    private Long id;
    private Context context;

    public RequestWSReader(Long id, Context context){
        this.id = id;
        this.context = context;
    }

    @Override
    protected Request doInBackground(String... strings) {

        try{

            RestTemplate restTemplate = APIHelper.getRestTemplate();
            ResponseEntity<Request> response = restTemplate.exchange(getURL(), HttpMethod.GET, APIHelper.getRequestEntity(this.context), Request.class);
            request = response.getBody();
            return request;
        }catch (RestClientException rce) {
            Log.e("RequestReader", rce.getMessage());
            return null;
        }

    }

    @Override
    protected void onPostExecute(Request request) {
        super.onPostExecute(request);
        // Posts the task rather than the request, so even a failed fetch produces an event, with
        // getRequest then null.
        BusFactory.getBus().post(this);
    }

    public Request getRequest() {
        return request;
    }


    public String getURL(){
        // For id 42 this gives base + "requests/42".
        return String.format("%srequests/%d", APIConf.getAPIBaseUrl(), this.id);
    }

}
