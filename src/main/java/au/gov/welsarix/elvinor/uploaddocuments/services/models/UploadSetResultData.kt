/*
 * Gson model for an uploaded document's content URL and MIME type; either may be null.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class UploadSetResultData(
    @SerializedName("DOC_CONTENT_URL")
    val contentUrl: String?,
    @SerializedName("DOC_MIME_TYPE")
    val mimeType: String?
)
