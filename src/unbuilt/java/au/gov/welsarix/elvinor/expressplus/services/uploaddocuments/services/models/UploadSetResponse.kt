package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import bf.c

/**
 * d may be null, so check it before reading uploadSetResult.
 */
@Keep
data class UploadSetResponse(
    @c("d")
    val d: UploadSetResult?
)
