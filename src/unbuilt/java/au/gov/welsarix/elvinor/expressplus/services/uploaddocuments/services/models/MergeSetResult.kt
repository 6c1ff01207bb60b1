package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import bf.c

/**
 * resultData is nullable, so a result string without DATA parses to an object holding null.
 */
@Keep
data class MergeSetResult(
        @c("DATA")
        val resultData: MergeSetResultData?
)
