/*
 * Reports the outcome of a delivery for one dispatch invoice by sending a PATCH with a Delivery
 * body, using the headers from APIHelper's request entity. sendSync runs the request on the
 * calling thread with no emitter and rethrows any exception left on the request. onSuccessResponse
 * keeps the parsed reply in serverReponse.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import io.reactivex.Emitter

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class DeliveryWSWriter(var delivery: Delivery, var invoiceId: Long, var context: Context) : RxRequest<DeliveryWSWriter.Delivery>() {

    init {
        setDebugging(true)
    }

    var serverReponse : Delivery? = null

    override fun getHttpHeader(): HttpHeaders {
        return APIHelper.getRequestEntity(context).headers
    }

    override fun getHttpMethod(): HttpMethod {
        return  HttpMethod.PATCH
    }

    override fun getURL(): String {
        return "${APIConf.getAPIBaseUrl()}dispatchinvoices/${invoiceId}"
    }

    override fun getEntity(): Delivery? {
        return delivery
    }

    override fun sendRequest(emmiter: Emitter<Delivery>?): Delivery? {
        return super.sendRequest(emmiter)
    }

    fun sendSync(){
        this.sendRequest(null)

        if (this.exception != null)
            throw this.exception!!
    }

    override fun onSuccessResponse(response: Delivery): Delivery {
        serverReponse = response
        return super.onSuccessResponse(response)
    }

    override fun getResponseClass(): Class<Delivery> {
        return Delivery :: class.java
    }

    /**
     * Serves as both the request body and the response body. cancellation_type_id and fingerprint
     * may be null, and the other fields are required.
     */
    class Delivery(
        var result : String,
        var latitude : Double,
        var longitude : Double,
        var comment : String,
        var cancellation_type_id : Long?,
        var fingerprint : String?
    ){

    }


}
