package au.gov.welsarix.elvinor.uploaddocuments.services.models

import h.c.c.g.c

/**
 * Every field defaults to an empty string, so a no-argument call builds an all-empty task.
 */
data class DlsTask(
    @c("DLSR_ITEM_GUID") val dlsrItemGuid: String = "",
    @c("DOC_TYPE_TEXT") val docTypeText: String = "",
    @c("DOC_CONTENT_URL") val docContentUrl: String = "",
    @c("DOC_MIME_TYPE") val docMimeType: String = "",
    @c("DOC_TYPE") val docType: String = "",
    @c("DOC_PARTNER") val docPartner: String = "",
    @c("DOC_TASK_GUID") val docTaskGuid: String = ""
)
