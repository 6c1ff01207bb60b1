package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import bf.c

/**
 * Both fields are nullable, so check them before using the URL or MIME type.
 */
@Keep
data class UploadSetResultData(
    @c("DOC_CONTENT_URL")
    val contentUrl: String?,
    @c("DOC_MIME_TYPE")
    val mimeType: String?
)
