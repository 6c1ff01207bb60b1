package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import bf.c

/**
 * docFileName, contentUrl and mimeType are nullable, so each may be absent from a parsed result.
 */
@Keep
data class MergeSetResultData(
    @c("DOC_FILE_NAME")
    val docFileName: String?,
    @c("DOC_CONTENT_URL")
    val contentUrl:String?,
    @c("DOC_MIME_TYPE")
    val mimeType:String?,
    @c("DOC_PARTNER")
    val docPartner: String = ""
)
