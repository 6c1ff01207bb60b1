/*
 * Middle layer of the merge result, produced by parsing MergeSetData's result string and holding
 * its DATA object.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MergeSetResult(
        @SerializedName("DATA")
        val resultData: MergeSetResultData?
)
