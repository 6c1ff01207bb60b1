/*
 * Carries the claim id, claim GUID and DlsTask list under the upper-case keys CLAIM_ID, CLAIM_GUID
 * and DLS_TASKS.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitSetJson(
    @SerializedName("CLAIM_ID")
    val claimId: String? = "",
    @SerializedName("CLAIM_GUID")
    val claimGuid: String? = "",
    @SerializedName("DLS_TASKS")
    val dlsTasks: List<DlsTask>?
)
