/*
 * Posts an array of product returns as the request body to the pmureturns endpoint with the API
 * helper's headers. Through the base request class, the reply is parsed back into a product return
 * array, and sendSync runs the whole exchange on the calling thread.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.dao.ProductReturn

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class ReturnsWSWriter(var productReturn: Array<ProductReturn>,
                      var context: Context) : RxRequest<Array<ProductReturn>>() {

    var serverReponse: Array<ProductReturn>? = null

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
        return APIConf.getAPIBaseUrl() + "pmureturns"
    }

    override fun getEntity(): Array<ProductReturn>? {
       return this.productReturn;
    }

    override fun getResponseClass(): Class<Array<ProductReturn>> {
        return Array<ProductReturn>::class.java
    }

    /**
     * Runs the exchange on the calling thread with no emitter. sendRequest throws on failure
     * itself, and the stored exception is then rethrown if one is set.
     */
    fun sendSync() {
        sendRequest(null)
        val exception = this.exception
        if (exception != null) throw exception
    }


}
