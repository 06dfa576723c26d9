/*
 * Syncs a client's requests from the server into local storage in the background. Each remote
 * request, fetched with line details expanded, is matched to the local one by id and merged
 * through RequestManager. The task then posts itself on the event bus as a completion signal.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

public class ClientRequestsWSReader extends AsyncTask<String, Void, List<Request>> {

    private Client client;
    private Context context;
    private String WSURL = APIConf.getAPIBaseUrl()+"clients/%d/requests?expand[]=line_detail";

    public ClientRequestsWSReader(Context context, Client client) {
        this.context = context;
        this.client = client;
    }

    @Override
    protected List<Request> doInBackground(String... params) {
        List<Request> requestList = new ArrayList<>();
        try{
            ResponseEntity<Request[]> responseEntity = APIHelper.getRestTemplate().exchange(getWSURL(), HttpMethod.GET,
                    APIHelper.getRequestEntity(context), Request[].class);

            for(ListIterator<Request> iter = Arrays.asList(responseEntity.getBody()).listIterator(); iter.hasNext(); ){
                Request remote = iter.next();
                // Whatever loadOneById returns for this id, possibly nothing for a request first
                // seen on the server, is passed unchanged to updateLocalWithRemote.
                Request local = RequestRepository.loadOneById(context, remote.getId());

                RequestManager.updateLocalWithRemote(context, local, remote);
            }

        }catch(RestClientException e){
            // A REST error is logged and stops the loop at that point; requests merged before it
            // stay merged.
            Log.e("av-app requests", e.getMessage());
        }

        // This is the empty list created above, on every path. Callers get the synced data from
        // the local store, not from this result.
        return requestList;
    }

    @Override
    protected void onPostExecute(List<Request> s) {
        super.onPostExecute(s);
        BusFactory.getBus().post(this);
    }

    private String getWSURL(){
        return String.format(WSURL, this.client.getId());
    }
}
