/*
 * Background worker that loads a request by the id in its intent and runs every suggester the
 * factory returns for it. It skips a request that is missing, already marked as suggested, or has
 * no dispatch address. After the suggesters run it sets the flag and saves the request, so later
 * intents for the same request do nothing.
 */
package cl.quaravel.autoventa.service;

import android.app.IntentService;
import android.content.Intent;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.service.suggesters.SuggestersFactory;
import cl.quaravel.autoventa.service.suggesters.SuggestersInterface;

import java.util.List;

public class GenerateRequestSuggestions extends IntentService {

    DaoSession ds;

    public GenerateRequestSuggestions() {
        super("GenerateRequestSuggestionsWorker");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        this.ds = new AVDao(this).getSession();

        // A missing extra gives id 0.
        Long requestId = intent.getLongExtra("requestId", 0 );

        Request request = this.ds.getRequestDao().load(requestId);

        if (request == null) return;

        // A null flag counts as not yet generated.
        if (request.getSuggestion_generated() != null && request.getSuggestion_generated()) return;

        if (request.getDispatchAddress() == null) return;

        List<SuggestersInterface> suggesters = SuggestersFactory.getSuggesters(request, ds, getBaseContext());

        for (SuggestersInterface suggester: suggesters) {

            suggester.suggest();

        }

        // The flag is set only after every suggester returns. If one throws, the flag stays unset
        // and the next intent runs all of them again.
        request.setSuggestion_generated(true);
        ds.getRequestDao().update(request);

    }
}
