/*
 * Top-level upload-set reply, where d holds the object whose result carries the JSON text.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadSetResponse(
    @SerializedName("d")
    val d: UploadSetResult?
)
