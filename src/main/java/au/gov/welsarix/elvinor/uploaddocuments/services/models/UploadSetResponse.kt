/*
 * Outer upload response wrapper; the result sits under the key d.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class UploadSetResponse(
    @SerializedName("d")
    val d: UploadSetResult?
)
