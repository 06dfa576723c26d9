/*
 * Creates a dispatch address under an existing client on the server by POSTing a
 * DispatchAddressMessage built from a local DispatchAddress. On success, the created message is
 * copied into a new local DispatchAddress stored in response, so response stays null until
 * onSuccessResponse runs.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.dao.DispatchAddress

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class DispatchAddressWSWriter(
    var clientServerId : Long,
    var address: DispatchAddress,
    var context: Context) : RxRequest<DispatchAddressWSWriter.DispatchAddressMessage>() {

    init {
        setDebugging(true)
    }

    var response : DispatchAddress? = null

    override fun getHttpHeader(): HttpHeaders {
        return APIHelper.getRequestEntity(context).headers
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun getURL(): String {
        return "${APIConf.getAPIBaseUrl()}clients/${clientServerId}/dispatchadresses"
    }

    /**
     * id and main are sent as null, and the values that come back are copied in onSuccessResponse.
     */
    override fun getEntity(): DispatchAddressMessage {
        return DispatchAddressMessage(null,
            address.name,
            address.address,
            address.locality,
            address.city,
            null)
    }

    /**
     * Runs the request with no emitter and does not rethrow errors, so callers have to check
     * whether response was set.
     */
    fun sendSync(){
        this.sendRequest(null)
    }

    override fun onSuccessResponse(created: DispatchAddressMessage): DispatchAddressMessage {
        response = DispatchAddress()
        response?.id = created?.id
        response?.name = created?.name
        response?.address = created?.address
        response?.locality = created?.locality
        response?.city = created?.city
        response?.main = created?.main
        // client_id takes the server id of the client that was used in the URL.
        response?.client_id = clientServerId
        return super.onSuccessResponse(created)
    }

    override fun getResponseClass(): Class<DispatchAddressMessage> {
        return DispatchAddressMessage::class.java
    }


    class DispatchAddressMessage(
        var id : Long?,
        var name: String,
        var address: String,
        var locality: String,
        var city: String,
        var main: Boolean?
    )

}
