package au.gov.welsarix.elvinor.uploaddocuments.services.models

import h.c.c.g.c

/**
 * Omitted arguments become empty strings, but an explicitly passed null stays null.
 */
data class MergeJson(
    @c("DOC_CONTENT_URL") val docContentUrl: String? = "",
    @c("DOC_MIME_TYPE") val docMimeType: String? = ""
)
