package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import bf.c

/**
 * resultData is nullable, since DATA may be absent from the parsed text.
 */
@Keep
data class UploadSetData(
    @c("DATA")
    val resultData: UploadSetResultData?
)
