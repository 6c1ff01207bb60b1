/*
 * Wraps the DATA object of a submit-set reply in a typed holder.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitSetData(
    @SerializedName("DATA")
    val data: SubmitSetResultData
)
