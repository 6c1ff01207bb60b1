/*
 * Innermost merge result, giving the merged file's name, content URL, MIME type and partner, with
 * only docPartner carrying a default value.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MergeSetResultData(
    @SerializedName("DOC_FILE_NAME")
    val docFileName: String?,
    @SerializedName("DOC_CONTENT_URL")
    val contentUrl:String?,
    @SerializedName("DOC_MIME_TYPE")
    val mimeType:String?,
    @SerializedName("DOC_PARTNER")
    val docPartner: String = ""
)
