/*
 * Gson model mapping the EV_RECEIPT_NO and EV_TIMESTAMP keys to a receipt number and timestamp.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

import com.google.gson.annotations.SerializedName

data class SubmitSetResultData(
    @SerializedName("EV_RECEIPT_NO")
    val receiptNo: String,
    @SerializedName("EV_TIMESTAMP")
    val timeStamp: String
)
