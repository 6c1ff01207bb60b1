/*
 * Gson model pairing a document's content URL with its MIME type, using the same keys as DlsTask.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class MergeJson(
        @SerializedName("DOC_CONTENT_URL")
        val docContentUrl: String? = "",
        @SerializedName("DOC_MIME_TYPE")
        val docMimeType: String? = ""

)
