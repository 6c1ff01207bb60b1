/*
 * Merge response wrapper holding result data under the key "d" or an error string, either possibly
 * null.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MergeResponse(
        @SerializedName("d")
        val d: MergeSetData?,
        @SerializedName("error")
        val error: String?)
