package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import bf.c

/**
 * Both fields are nullable, so a response may hold d, error, or neither.
 */
@Keep
data class MergeResponse(
        @c("d")
        val d: MergeSetData?,
        @c("error")
        val error: String?)
