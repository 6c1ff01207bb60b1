/*
 * Gson model for the claim submission payload; CLAIM_ID, CLAIM_GUID and DLS_TASKS name its JSON
 * keys.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class SubmitSetJson (
    @SerializedName("CLAIM_ID")
        val claimId: String? = "",
    @SerializedName("CLAIM_GUID")
        val claimGuid: String? = "",
    @SerializedName("DLS_TASKS")
        val dlsTasks: List<DlsTask?>?
)
