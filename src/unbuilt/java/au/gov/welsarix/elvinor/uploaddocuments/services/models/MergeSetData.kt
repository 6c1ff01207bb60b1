package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.Gson

import h.c.c.g.c

data class MergeSetData(
    @c("result") val result: String?
) {
    /**
     * result is itself JSON text, parsed again on every call; a null result yields null.
     */
    fun getMergeSetResult(): MergeSetResult? {
        return Gson().fromJson(result, MergeSetResult::class.java)
    }
}
