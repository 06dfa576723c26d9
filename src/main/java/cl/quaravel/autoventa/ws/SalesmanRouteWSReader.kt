/*
 * Fetches the salesman's route from the "salesmanroute" endpoint and mirrors it into the local
 * database. download keeps the response body in route. update then clears the scheduled-visit and
 * route tables and, when route is set, inserts one ScheduledVisits row per scheduled visit plus
 * the route itself. If download has not run first, update only empties the tables.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.SalesmanRoute
import cl.quaravel.autoventa.db.ScheduledVisits

import org.springframework.http.HttpMethod

class SalesmanRouteWSReader(ds: DaoSession, context: Context) : DataDownloader(ds, context) {
    private val WSURL = APIConf.getAPIBaseUrl() + "salesmanroute"

    var route: SalesmanRoute? = null

    override fun download() {
        val template = APIHelper.getGSonRestTemplate()

        val requestEntity = APIHelper.getRequestEntity(context)

        val responseEntity = template.exchange(WSURL,
                HttpMethod.GET,
                requestEntity,
                SalesmanRoute::class.java)

        route = responseEntity.body
    }

    override fun update() {
        ds.scheduledVisitsDao.deleteAll()
        ds.salesmanRouteDao.deleteAll()

        route?.let {

            for (data in it.scheduled_visits) {
                val s = ScheduledVisits()

                // Only the id of each visit's address is kept, stored as the dispatch address link
                // of the new row.
                s.setDispatchAddressId(data.address.getId())
                s.id = data.id
                s.done = data.done
                s.priority = data.priority

                ds.scheduledVisitsDao.insert(s)
            }

            ds.salesmanRouteDao.insertOrReplaceInTx(it)

        }
    }
}
