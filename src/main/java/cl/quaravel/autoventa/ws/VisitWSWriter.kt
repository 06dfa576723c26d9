/*
 * Sends a ClientVisit as the body of a POST to the client's visits endpoint. When the server's
 * reply carries a scheduled visit id, that scheduled visit is marked done locally through
 * ScheduledVisits.setAsDone before the reply goes to the base success handler.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.ClientVisit
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.ScheduledVisits

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class VisitWSWriter(
        var ds: DaoSession, var visit: ClientVisit, var context: Context) : RxRequest<ClientVisit>() {

    init {
        setDebugging(true)
    }

    override fun getHttpHeader(): HttpHeaders {
        return APIHelper.getRequestEntity(context).headers
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun getURL(): String {
        // The client id is embedded in the path, so a visit with clientId 42 posts to a path
        // ending in "/clients/42/visits".
        return APIConf.getAPIBaseUrl() + "/clients/" + visit.clientId + "/visits"
    }

    override fun getEntity(): ClientVisit? {
        return visit
    }

    override fun onSuccessResponse(response: ClientVisit): ClientVisit {
        // A scheduled_visit_id of 0 is read as "not tied to a scheduled visit", so no local visit
        // is marked done.
        if (response.scheduled_visit_id != 0L) {
            ScheduledVisits.setAsDone(ds, response.scheduled_visit_id)
        }

        return super.onSuccessResponse(response)
    }

    override fun getResponseClass(): Class<ClientVisit> {
        return ClientVisit::class.java
    }

}
