/*
 * Document link and MIME type from DATA, both nullable since either key may be missing.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadSetResultData(
    @SerializedName("DOC_CONTENT_URL")
    val contentUrl: String?,
    @SerializedName("DOC_MIME_TYPE")
    val mimeType: String?
)
