/*
 * Gson model of a document's content URL and MIME type, both nullable and defaulting empty.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class MergeJson(
    @SerializedName("DOC_CONTENT_URL") val docContentUrl: String? = "",
    @SerializedName("DOC_MIME_TYPE") val docMimeType: String? = ""
)
