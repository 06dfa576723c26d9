/*
 * Replaces the local cancellation-type table with the list from the dispatch-invoice endpoint.
 * download() fetches the list and update() rewrites the table.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.CancellationType;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class CancellationTypeWSReader extends DataDownloader {
    /**
     * Fixed at construction from the session user's company.
     */
    private String WSURL = APIConf.getAPIBaseUrl()+"dispatchinvoices/cancellationtypes";
    List<CancellationType> cancellationTypesList = null;

    public CancellationTypeWSReader(DaoSession ds, Context context) {
        super(ds, context);
    }

    @Override
    public void update() {
        // Run only after download(): bankList-style state here is null until then. Deleting all
        // rows first drops types the server no longer sends.
        getDs().getCancellationTypeDao().deleteAll();
        getDs().getCancellationTypeDao().insertOrReplaceInTx(cancellationTypesList, true);
    }

    @Override
    public void download() throws Exception {
        ResponseEntity<CancellationType[]> responseEntity =
                APIHelper.getRestTemplate().exchange(WSURL, HttpMethod.GET, APIHelper.getRequestEntity(getContext()), CancellationType[].class);

        CancellationType[] cancellationTypes  = responseEntity.getBody();
        // A null body makes Arrays.asList throw, and that exception leaves download() to its
        // caller.
        cancellationTypesList = Arrays.asList(cancellationTypes);
    }
}
