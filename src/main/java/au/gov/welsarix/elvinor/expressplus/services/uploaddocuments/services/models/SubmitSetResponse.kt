/*
 * Top-level submit-set reply, where d is null when the reply has no d member.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep

@Keep
data class SubmitSetResponse(
    val d: SubmitSetResult?
)
