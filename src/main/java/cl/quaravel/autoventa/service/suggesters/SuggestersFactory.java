/*
 * Builds the request-level suggesters the session user has enabled, in the order highlighted,
 * favorite, forgotten, adding each only when its flag on the session user is true.
 */
package cl.quaravel.autoventa.service.suggesters;

import android.content.Context;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.SessionUser;

import java.util.ArrayList;

public abstract class SuggestersFactory {

    public static ArrayList<SuggestersInterface> getSuggesters(Request request, DaoSession ds, Context context) {
        ArrayList<SuggestersInterface> suggesters = new ArrayList<SuggestersInterface>();

        // The flags are read from the current session user each time the list is built, so a flag
        // change takes effect on the next call.
        SessionUser sessionUser = SessionHelper.getSessionUser();

        if (sessionUser.getSuggest_highlighted())
        suggesters.add(new HighlightedSuggester(request, ds, context));

        if (sessionUser.getSuggest_favorites())
        suggesters.add(new FavoriteSuggester(request, ds, context));

        if (sessionUser.getSuggest_forgotten())
        suggesters.add(new ForgottenSuggester(request, ds, context));

        return suggesters;
    }

}
