/*
 * Fetches the lines of one dispatch invoice with a GET, asking the server to expand each line's
 * detail and return info, and parses the reply as an array of RequestLine.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.dao.RequestLine

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class RequestLinesWSReader(var dispatchInvoiceId: Long, var context: Context) : RxRequest<Array<RequestLine>>() {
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
        // expand[] is repeated once for each relation to include in the response.
        return "${APIConf.getAPIBaseUrl()}dispatchinvoices/${dispatchInvoiceId}/lines?expand[]=line_detail&expand[]=pmu_return_info"
    }

    override fun getResponseClass(): Class<Array<RequestLine>> {
        return Array<RequestLine>::class.java
    }

}
