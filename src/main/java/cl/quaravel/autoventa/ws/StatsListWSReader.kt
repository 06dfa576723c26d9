/*
 * Describes a GET request, run through RxRequest, that returns an array of StatLink name and URL
 * pairs from a URL the caller supplies. Headers come from APIHelper's request entity for the given
 * context, and debugging is switched on at construction.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.StatListItemInterface

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class StatsListWSReader(private var wsURL: String, var context: Context) : RxRequest<Array<StatsListWSReader.StatLink>>() {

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
        return wsURL
    }

    override fun getResponseClass(): Class<Array<StatLink>> {
        return Array<StatLink>::class.java
    }

    class StatLink(@JvmField val name: String, @JvmField val url: String) : StatListItemInterface {
        override fun getName() = name

        override fun getUrl() = url

        /**
         * Returns only the name, so any text built from an item with toString shows just its name
         * and not its URL.
         */
        override fun toString(): String {
            return name
        }

        override fun getActivityClass(): Class<*>? {
            return javaClass
        }

    }
}
