package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import bf.c

/**
 * Empty-string defaults apply only to Kotlin construction; dlsTasks has no default.
 */
@Keep
data class SubmitSetJson(
    @c("CLAIM_ID")
    val claimId: String? = "",
    @c("CLAIM_GUID")
    val claimGuid: String? = "",
    @c("DLS_TASKS")
    val dlsTasks: List<DlsTask>?
)
