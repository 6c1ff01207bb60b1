/*
 * Wraps a result string of nested JSON, which Gson parses into SubmitSetData again on every read.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

data class SubmitSetResult(
    @SerializedName("result")
    val result: String?
) {

    val submitSetResult: SubmitSetData
        get() = Gson().fromJson(result, SubmitSetData::class.java)

}
