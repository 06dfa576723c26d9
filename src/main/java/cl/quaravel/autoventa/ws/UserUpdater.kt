/*
 * Fetches one user from "users/" plus userId with a GET RxRequest. On success it writes the
 * returned SessionUser into local storage through SessionHelper, then hands the same object to the
 * base handler, using headers built by APIHelper for the context.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.SessionHelper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.SessionUser

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class UserUpdater(var userId: Long, var ds: DaoSession, var context: Context) : RxRequest<SessionUser>() {

    init {
        setDebugging(true)
    }

    override fun getHttpHeader(): HttpHeaders {
        return APIHelper.getRequestEntity(context).headers
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getURL(): String {
        return APIConf.getAPIBaseUrl() + "users/" + userId
    }

    override fun onSuccessResponse(response: SessionUser): SessionUser {
        // Runs before the base handler, so the stored session user is already refreshed when
        // super's handling runs.
        SessionHelper.updateSessionUser(ds, response)
        return super.onSuccessResponse(response)
    }

    override fun getResponseClass(): Class<SessionUser> {
        return SessionUser::class.java
    }

}
