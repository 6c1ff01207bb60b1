package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

/**
 * mergeSetResult is parsed again on every read and is null when result is null.
 */
@Keep
data class MergeSetData(
    @SerializedName("result")
    val result: String?
) {
    //result holds a serialised JSON string,
    //so this parses it into a MergeSetResult object.
    val mergeSetResult: MergeSetResult?
        get() = Gson().fromJson<MergeSetResult>(this.result, MergeSetResult::class.java)
}
