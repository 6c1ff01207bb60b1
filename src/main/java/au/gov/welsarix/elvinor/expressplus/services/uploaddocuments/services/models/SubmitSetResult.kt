/*
 * Keeps the reply's result as JSON text and decodes it into SubmitSetData on each read.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

@Keep
data class SubmitSetResult(
    @SerializedName("result")
    val result: String?
) {
    // Parses the JSON text held in result.
    val submitSetResult: SubmitSetData
        get() {
            // Gson is built anew on every access, and nothing is cached.
            val gson = Gson()
            return gson.fromJson<SubmitSetData>(
                result,
                SubmitSetData::class.java
            )
        }
}
