/*
 * Decodes the upload reply's result JSON text into UploadSetData on each read.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

@Keep
data class UploadSetResult(
    @SerializedName("result")
    val result: String?
) {
    // Parses the JSON text held in result.
    val uploadSetResult: UploadSetData?
        get() {
            val gson = Gson()
            // A null result yields null, which the nullable return type allows.
            return gson.fromJson(result, UploadSetData::class.java)
        }
}
