/*
 * Submit reply wrapper whose payload sits under the "DATA" key.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class SubmitSetData(@SerializedName("DATA") val data: SubmitSetResultData)
