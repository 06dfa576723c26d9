/*
 * Fetches the session user's requests from the first API and merges each one into the matching
 * local request instead of replacing the table. download formats the URL with the current user's
 * id and keeps the array as a list, and update then walks that list, so it must follow a
 * successful download.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Request;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.springframework.http.HttpMethod;

public class UserRequestsWSReader extends DataDownloader {

    private String WSURL = APIConf.getAPIBaseUrl() + "users/%d/requests?expand[]=line_list&expand[]=line_detail";

    List<Request> requestList = null;

    Context context;

    public UserRequestsWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
        this.context = context;
    }

    @Override
    public void update() {
        // Se actualizan las requests locales con las devueltas desde el servidor



        ListIterator<Request> iterator = requestList.listIterator();

        while (iterator.hasNext()){

            Request remoteRequest = iterator.next();

            // The local copy is looked up by the remote id, and the merge itself is left to
            // RequestManager, which receives both objects.
            Request localRequest = RequestRepository.loadOneById(context, remoteRequest.getId());

            RequestManager.updateLocalWithRemote(context, localRequest, remoteRequest);
        }

    }



    private String getWSURL() {
        // For a session user with id 7 this yields the base URL followed by users/7/requests with
        // the line_list and line_detail expansions.
        return String.format(WSURL, SessionHelper.getSessionUser().getId());
    }

    @Override
    public void download() throws Exception {
        Request[] result = APIHelper.getRestTemplate().exchange(getWSURL(),
                HttpMethod.GET,
                APIHelper.getRequestEntity(getContext()),
                Request[].class).getBody();
        requestList = Arrays.asList(result);

    }
}
