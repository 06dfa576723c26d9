/*
 * Fetches, off the main thread, the survey link for one visit category at one client dispatch
 * address, and announces completion on the event bus. The URL is built from the category id and
 * from the address's client id and own id. The link field of the JSON reply is kept and exposed
 * through getLink.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.VisitCategory;

import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONObject;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class VisitSurveyLinkWSReader extends AsyncTask<String, Void, Boolean> {


    private Context context;
    private DaoSession daoSession;

    private String link;

    ListIterator<Request> requestListIterator;
    ArrayList<Request> updatedRequestListIterator = new ArrayList<Request>();

    DispatchAddress dispatchAddress;
    VisitCategory visitCategory;

    public VisitSurveyLinkWSReader(final Context context,
                                   final DaoSession daoSession, final DispatchAddress dispatchAddress,final VisitCategory visitCategory){
        this.context = context;

        this.daoSession = daoSession;

        this.dispatchAddress = dispatchAddress;

        this.visitCategory = visitCategory;


    }


    @Override
    protected Boolean doInBackground(String... urls) {

        try {

            ResponseEntity<String> result= APIHelper.getRestTemplate().exchange(getURL(),
                    HttpMethod.GET,
                    APIHelper.getRequestEntity(this.context),
                    String.class);

            JSONObject jsonObject = new JSONObject(result.getBody());

            this.link = jsonObject.getString("link");

        } catch (Exception e){

            return false;

        }


        return true;
    }


    @Override
    protected void onPostExecute(Boolean downloaded) {

        super.onPostExecute(downloaded);




        // The task itself is posted whether or not the download worked, so a null getLink is the
        // only sign of failure a receiver can read from it.
        BusFactory.getBus().post(this);

    }

    private String getURL() {


        // With category 3, client 12 and address 40, the path after the second API base URL is
        // visit-categories/3/clients/12/dispatch-addresses/40/survey-link.
        return String.format("%svisit-categories/%d/clients/%d/dispatch-addresses/%d/survey-link",
                APIConf.getAPI2BaseUrl(),this.visitCategory.getId(),this.dispatchAddress.getClient_id(), this.dispatchAddress.getId());
    }

    public String getLink(){
        return this.link;
    }

}
