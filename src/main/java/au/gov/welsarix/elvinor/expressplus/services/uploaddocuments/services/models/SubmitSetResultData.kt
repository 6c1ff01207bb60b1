/*
 * Receipt number and timestamp from the DATA object, read from EV_RECEIPT_NO and EV_TIMESTAMP.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitSetResultData(
    @SerializedName("EV_RECEIPT_NO")
    val receiptNo: String,
    @SerializedName("EV_TIMESTAMP")
    val timeStamp: String
)
