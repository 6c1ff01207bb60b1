/*
 * Details of the merged document read from the DATA object: its file name, content URL, MIME type
 * and partner.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class MergeSetResultData(
    @SerializedName("DOC_FILE_NAME") val docFileName: String?,
    @SerializedName("DOC_CONTENT_URL") val contentUrl: String?,
    @SerializedName("DOC_MIME_TYPE") val mimeType: String?,
    @SerializedName("DOC_PARTNER") val docPartner: String = ""
)
