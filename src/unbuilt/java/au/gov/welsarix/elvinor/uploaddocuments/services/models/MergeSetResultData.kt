package au.gov.welsarix.elvinor.uploaddocuments.services.models

import h.c.c.g.c

/**
 * Only docPartner has a default; the other three must be passed, possibly as null.
 */
data class MergeSetResultData(
    @c("DOC_FILE_NAME") val docFileName: String?,
    @c("DOC_CONTENT_URL") val contentUrl: String?,
    @c("DOC_MIME_TYPE") val mimeType: String?,
    @c("DOC_PARTNER") val docPartner: String = ""
)
