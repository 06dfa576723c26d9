/*
 * Posts a new client together with its dispatch address to the server's clients endpoint as form
 * data, authenticated by an api-key header. The overridden hooks give the RxRequest base the
 * header, method, URL and form fields, and the reply is read back as a Client. Debug output is
 * switched on for every instance at construction.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.dao.Client
import cl.quaravel.autoventa.db.dao.DispatchAddress

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod
import org.springframework.util.LinkedMultiValueMap
import org.springframework.util.MultiValueMap

class ClientWSWriter(var client: Client, var dispatchAddress: DispatchAddress, var context: Context) : RxRequest<Client>() {

    init {
        setDebugging(true)
    }

    override fun getHttpHeader(): HttpHeaders {
        val headers = HttpHeaders()

        headers.add("api-key", APIHelper.getToken(context))
        return headers
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun getURL(): String {
        return "${APIConf.getAPIBaseUrl()}clients"
    }

    /**
     * Builds the form body from both the client and the dispatch address. Free-text fields (names,
     * activity, address parts, comment) are sent as UTF-8 byte arrays from toByteArray, while
     * codes, contact data and ids go as their own values. MultiValueMap.set keeps one value per
     * key.
     */
    override fun getFormData(): MultiValueMap<String, Any> {
        val params = LinkedMultiValueMap<String, Any>()

        params["name"] = client.name.toByteArray()
        params["legal_name"] = client.legal_name.toByteArray()
        params["activity"] = client.activity.toByteArray()
        params["rut"] = client.rut
        params["code"] = client.code
        params["contact_name"] = client.contact_name
        params["phone"] = client.phone
        params["email"] = client.email
        params["price_list_id"] = client.price_list_id
        params["address"] = dispatchAddress.address.toByteArray()
        params["city"] = dispatchAddress.city.toByteArray()
        params["locality"] = dispatchAddress.locality.toByteArray()
        params["route"] = dispatchAddress.route.toByteArray()
        params["dispatch_comment"] = dispatchAddress.dispatch_comment.toByteArray()
        // The server's max_credit field is filled from the client's available_credit.
        params["max_credit"] = client.available_credit
        // Optional fields are left out of the form when null rather than being sent empty.
        if (client.default_credit_period != null) {
            params["default_credit_period"] = client.default_credit_period
        }
        params["payment_condition_id"] = client.payment_condition_id
        if (dispatchAddress.latitude != null) {
            params["latitude"] = dispatchAddress.latitude
        }
        if (dispatchAddress.longitude != null) {
            params["longitude"] = dispatchAddress.longitude
        }
        return params
    }

    override fun getResponseClass(): Class<Client> {
        return Client::class.java
    }

}
