/*
 * Runs in the background to ask the server for the logged-in carrier's active dispatch and keeps
 * its id. When done, the task posts itself on the event bus so subscribers can read the outcome.
 * The Boolean result is true only when a dispatch object came back. On failure, any exception is
 * kept for getException.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.CarrierDispatch;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class CarrierActiveDispatchWSReader extends AsyncTask<String, Void, Boolean> {

    private Context context;
    private DaoSession daoSession;
    private Exception e;
    private Long dispatchId;

    public CarrierActiveDispatchWSReader(Context context, DaoSession daoSession) {
        this.context = context;
        this.daoSession = daoSession;
    }

    @Override
    protected Boolean doInBackground(final String... args) {

        try {
            ResponseEntity<CarrierDispatch> responseEntity =
                    APIHelper.getRestTemplate()
                            .exchange(getURL(), HttpMethod.GET, APIHelper.getRequestEntity(context), CarrierDispatch.class);

            CarrierDispatch activeDispatch  = responseEntity.getBody();

            // An empty body counts as failure without an exception, so getException stays null in
            // that case.
            if(activeDispatch == null){
                //hay un error, asi que lo retornamos como falso
                return false;
            }

            dispatchId = activeDispatch.getId();
        } catch (Exception e) {
            Log.e("av-pmureturn", String.valueOf(e.getMessage()));
            // Saved because bus subscribers receive this task, not the result, and read the error
            // from it.
            this.e = e;
            return false;
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean s) {
        super.onPostExecute(s);
        // The task itself is the event, so its getters are how listeners read dispatchId and the
        // error.
        BusFactory.getBus().post(this);
    }

    public Long getActiveDispatchId(){
        return dispatchId;
    }

    public Exception getException() {
        return e;
    }

    protected String getURL(){
        // The session user's id is used as the carrier id. For example, company 7 and user 42 give
        // .../companies/7/carriers/42/activedispatch.
        return String.format("%scarriers/%d/activedispatch", APIConf.getAPIBaseUrl(), SessionHelper.getSessionUser().getId());
    }
}
