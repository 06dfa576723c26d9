/*
 * Posts a single expense to the routeexpenses endpoint with the API helper's headers and parses
 * the reply as an Expense. Because getEntity never returns null, the base class sends the expense
 * as the body and never calls getFormData.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.dao.Expense

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class RouteExpenseWSWriter(var expense: Expense,
                           var context: Context) : RxRequest<Expense>() {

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
        return APIConf.getAPIBaseUrl() + "routeexpenses"
    }

    override fun getEntity(): Expense {
        return expense
    }

    override fun getResponseClass(): Class<Expense> {
        return Expense::class.java
    }

}
