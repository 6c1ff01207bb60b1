/*
 * Holds a result string of nested JSON, which Gson parses into UploadSetData afresh on each read.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

data class UploadSetResult(
    @SerializedName("result")
    val result: String?
) {

    val uploadSetResult: UploadSetData?
        get() = Gson().fromJson(result, UploadSetData::class.java)

}
