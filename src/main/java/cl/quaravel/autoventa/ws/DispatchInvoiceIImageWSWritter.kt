/*
 * Attaches a file, identified by its key, as an image of a dispatch invoice by POSTing a
 * FileMessage to that invoice's images endpoint. sendSync runs the request with no emitter and
 * rethrows any exception it left behind.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod

class DispatchInvoiceIImageWSWritter(private val dispatchInvoiceId: Long, private val fileKey : String, var context: Context) : RxRequest<DispatchInvoiceIImageWSWritter.FileMessage>() {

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
        return "${APIConf.getAPIBaseUrl()}dispatchinvoices/${dispatchInvoiceId}/images"
    }

    override fun getEntity(): FileMessage {
        return FileMessage(fileKey)
    }

    fun sendSync(){
        this.sendRequest(null)

        if (this.exception != null)
            throw this.exception!!
    }

    override fun getResponseClass(): Class<FileMessage> {
        return FileMessage::class.java
    }

    /**
     * Body that holds only the file key, sent as file_key and also used as the response type.
     */
    inner class FileMessage(val file_key : String) {

    }

}
