/*
 * Uploads an image file to S3 as a multipart form POST built from previously fetched upload
 * credentials. The primary constructor resolves a relative path under the app's external pictures
 * directory. The secondary constructor takes a File and passes an empty path, so the path init
 * block skips resolution. With no entity and a null response class, the base class sends
 * getFormData and parses the reply as raw JSON.
 */
package cl.quaravel.autoventa.ws

import android.content.Context
import android.os.Environment

import cl.quaravel.autoventa.SessionHelper
import cl.quaravel.autoventa.ws.objects.S3UploadCredentials

import java.io.File

import org.springframework.core.io.FileSystemResource
import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod
import org.springframework.util.LinkedMultiValueMap
import org.springframework.util.MultiValueMap

/**
 * Clase para subir un archivo a Amazon S3.
 */
class S3ImageUploader(var credentials: S3UploadCredentials,
                      var imagePath: String,
                      var context: Context) : RxRequest<String>() {

    init {
        setDebugging(true)
    }

    /**
     * Kotlin runs both init blocks before this body, so the empty path leaves file unset until the
     * assignment below.
     */
    constructor(credentials: S3UploadCredentials, imageFile: File, context: Context) : this(
            credentials, "", context) {
        file = FileSystemResource(imageFile)
    }

    var fileKey: String? = null
    lateinit var file: FileSystemResource

    /**
     * A primary constructor call with an empty path leaves file uninitialized, and getFormData
     * would then throw UninitializedPropertyAccessException.
     */
    init {
        if ("" != imagePath) {
            val pictureFile = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imagePath)
            file = FileSystemResource(pictureFile)
        }
    }

    override fun getHttpHeader(): HttpHeaders {
        return HttpHeaders()
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun getURL(): String {
        return System.getProperty("autoventa.s3.scheme", "https") + ":" + credentials.url
    }

    override fun onSuccessResponse(response: String): String {
        file?.file?.delete()

        return super.onSuccessResponse(response)
    }

    override fun getFormData(): MultiValueMap<String, Any>? {
        val form = LinkedMultiValueMap<String, Any>()
        val inputs = credentials.inputs

        val authorUser = SessionHelper.getSessionUser()
        val authorId = authorUser.id

        // The key is kept in fileKey for callers to read after the upload. For example,
        // destination "uploads/", user id 42 and file "a.jpg" give "uploads/42_a.jpg".
        this.fileKey = credentials.approvedDestination + (authorId.toString()) + "_" + file.filename
        // When inputs is null, each of these fields is sent as the string "null".
        form.add("acl", inputs?.acl.toString())
        form.add("success_action_status", inputs?.success_action_status.toString())
        form.add("Content-Type", inputs?.contentType.toString())
        form.add("X-Amz-Credential", inputs?.xAmzCredential.toString())
        form.add("X-Amz-Algorithm", inputs?.xAmzAlgorithm.toString())
        form.add("X-Amz-Date", inputs?.xAmzDate.toString())
        form.add("X-Amz-Signature", inputs?.xAmzSignature.toString())
        form.add("Policy", inputs?.policy.toString())
        form.add("key", this.fileKey)
        // The file is added after every other field, since S3 form uploads ignore fields placed
        // after the file.
        form.add("file", file)


        return form
    }

    /**
     * A null response class makes sendRequest take its raw JSON branch and skip the 204 shortcut.
     */
    override fun getResponseClass(): Class<String>? {
        return null
    }

    fun sendSync() {
        sendRequest(null)

        val exception = this.exception
        if(exception != null) {
            throw exception
        }
    }

}
