/*
 * Gson model of one document task, keyed by upper-case JSON names.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and absent keys stay empty
 * strings.
 */
data class DlsTask(
    @SerializedName("DLSR_ITEM_GUID") val dlsrItemGuid: String = "",
    @SerializedName("DOC_TYPE_TEXT") val docTypeText: String = "",
    @SerializedName("DOC_CONTENT_URL") val docContentUrl: String = "",
    @SerializedName("DOC_MIME_TYPE") val docMimeType: String = "",
    @SerializedName("DOC_TYPE") val docType: String = "",
    @SerializedName("DOC_PARTNER") val docPartner: String = "",
    @SerializedName("DOC_TASK_GUID") val docTaskGuid: String = ""
)
