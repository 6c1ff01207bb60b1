/*
 * Parsed upload result; its details sit under the DATA key and may be absent.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class UploadSetData(
    @SerializedName("DATA")
    val resultData: UploadSetResultData?
)
