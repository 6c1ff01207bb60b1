/*
 * Merge reply wrapper: payload under "d" or an error string, both nullable.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class MergeResponse(
    @SerializedName("d") val d: MergeSetData?,
    @SerializedName("error") val error: String?
)
