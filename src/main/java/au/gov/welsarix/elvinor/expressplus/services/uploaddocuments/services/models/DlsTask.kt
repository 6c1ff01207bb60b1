/*
 * Gson model for one document task, mapping the upper-case JSON keys onto Kotlin properties.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin provides a no-argument constructor, and a key missing
 * from the JSON leaves that field as an empty string.
 */
@Keep
data class DlsTask(
    @SerializedName("DLSR_ITEM_GUID")
    val dlsrItemGuid: String = "",
    @SerializedName("DOC_TYPE_TEXT")
    val docTypeText: String = "",
    @SerializedName("DOC_CONTENT_URL")
    val docContentUrl: String = "",
    @SerializedName("DOC_MIME_TYPE")
    val docMimeType: String = "",
    @SerializedName("DOC_TYPE")
    val docType: String = "",
    @SerializedName("DOC_PARTNER")
    val docPartner: String = "",
    @SerializedName("DOC_TASK_GUID")
    val docTaskGuid: String = ""
)
