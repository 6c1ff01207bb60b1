package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import bf.c

/**
 * Unlike DlsTask, both fields are nullable, so readers must handle null as well as the empty
 * default.
 */
data class MergeJson(
        @c("DOC_CONTENT_URL")
        val docContentUrl: String? = "",
        @c("DOC_MIME_TYPE")
        val docMimeType: String? = ""

)
