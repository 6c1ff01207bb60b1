/*
 * Wraps the DATA object of an upload-set reply, and is null when DATA is absent.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadSetData(
    @SerializedName("DATA")
    val resultData: UploadSetResultData?
)
