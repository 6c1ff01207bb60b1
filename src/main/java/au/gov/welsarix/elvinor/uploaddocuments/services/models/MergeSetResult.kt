/*
 * Parsed merge result; its data sits under the "DATA" key.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class MergeSetResult(
    @SerializedName("DATA") val resultData: MergeSetResultData?
)
