/*
 * Fetches S3 upload credentials for a given entity by POSTing to uploadcredentials with the entity
 * as a query parameter and the API helper's headers. The parsed reply is stored in response
 * through the onSuccessResponse hook, so callers run sendSync and then read response.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.ws.objects.S3UploadCredentials

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class S3UploadCredentialsWSReader(var entity: String, var context: Context) :
        RxRequest<S3UploadCredentials>() {

    var response: S3UploadCredentials? = null

    init {
        setDebugging(true)
    }

    override fun getHttpHeader(): HttpHeaders {
        return APIHelper.getRequestEntity(context).headers
    }

    override fun getResponseClass(): Class<S3UploadCredentials> {
        return S3UploadCredentials::class.java
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun getURL(): String {
        return APIConf.getAPIBaseUrl() + "uploadcredentials?entity=" + this.entity
    }

    /**
     * The base class calls this only after a non-204 reply is parsed. On a 204 reply, response
     * stays null.
     */
    override fun onSuccessResponse(result: S3UploadCredentials): S3UploadCredentials {
        response = result
        return result
    }

    fun sendSync() {
        sendRequest(null)
        val exception = this.exception
        if (exception != null) {
            throw exception
        }
    }


}
