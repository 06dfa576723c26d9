/*
 * Holds what is needed for an upload to S3: the approved destination, the file key, the target URL
 * and the form field values to send with it. Setters are private, so outside code can read these
 * values but not assign them, and Gson fills them by reflection. Inputs maps the hyphenated
 * Content-Type and X-amz JSON keys to Kotlin properties through SerializedName.
 */
package cl.quaravel.autoventa.ws.objects

import com.google.gson.annotations.SerializedName

class S3UploadCredentials {
    var approvedDestination: String? = null
        private set
    var fileKey: String? = null
        private set
    var inputs: Inputs? = null
        private set
    var url: String? = null
        private set

    class Inputs {
        /**
         * Keeps its snake_case name so that it matches its JSON key without an annotation.
         */
        var success_action_status: String? = null
            private set
        var acl: String? = null
            private set
        var policy: String? = null
            private set
        @SerializedName("Content-Type")
        var contentType: String? = null
            private set
        @SerializedName("X-amz-signature")
        var xAmzSignature: String? = null
            private set
        @SerializedName("X-amz-credential")
        var xAmzCredential: String? = null
            private set
        @SerializedName("X-amz-date")
        var xAmzDate: String? = null
            private set
        @SerializedName("X-amz-algorithm")
        var xAmzAlgorithm: String? = null
            private set
    }
}
