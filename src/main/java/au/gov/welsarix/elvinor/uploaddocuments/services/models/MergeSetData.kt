/*
 * Merge payload whose result field is itself an encoded JSON string.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

data class MergeSetData(
    @SerializedName("result") val result: String?
) {
    fun getMergeSetResult(): MergeSetResult? {
        // A null result yields null rather than throwing.
        return Gson().fromJson(result, MergeSetResult::class.java)
    }
}
