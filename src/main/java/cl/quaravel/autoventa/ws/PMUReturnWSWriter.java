package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.PMUReturn;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * AsyncTask class for uploading {@link cl.quaravel.autoventa.db.dao.PMUReturn} to server
 * The server address for the request is defined in the APIConf class
 * The authentication values needed for doing the request are in the APIHelper class
 */
public class PMUReturnWSWriter extends AsyncTask<String, Void, PMUReturn> {
    // Contextual help
    private Context context;

    // The PMUReturn to save
    private PMUReturn pmuReturn;

    // DAO SESSION
    private DaoSession daoSession;

    public PMUReturnWSWriter(Context context, DaoSession daoSession, PMUReturn pmuReturn) {
        this.context = context;
        this.daoSession = daoSession;
        this.pmuReturn = pmuReturn;
    }

    @Override
    protected PMUReturn doInBackground(String... params) {
        RestTemplate restTemplate;
        HttpEntity<?> requestEntity;
        ResponseEntity<PMUReturn> response;

        PMUReturn responseb = null;
        try {
            pmuReturn.getLines();
            //Sending data as gson
            restTemplate = APIHelper.getGSonRestTemplate(pmuReturn);
            requestEntity = APIHelper.getPostRequestEntity(pmuReturn, this.context);
            response = restTemplate.exchange(getURL(), HttpMethod.POST, requestEntity, PMUReturn.class);
            responseb = response.getBody();

            // Adding ID from the backend
            pmuReturn.setId(responseb.getId());

        }
        catch (Exception e) {
            Log.e("av-pmureturn", String.valueOf(e.getMessage()));
        }
        this.daoSession.getPMUReturnDao().update(pmuReturn);
        return pmuReturn;
    }

    @Override
    protected void onPostExecute(PMUReturn pmur) {
        super.onPostExecute(pmur);
    }

    protected String getURL() {
        return String.format("%spmureturns", APIConf.getAPI2BaseUrl());
    }

}
