package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import bf.c

/**
 * Receipt number and timestamp stay as strings, with no date parsing here.
 */
@Keep
data class SubmitSetResultData(
    @c("EV_RECEIPT_NO")
    val receiptNo: String,
    @c("EV_TIMESTAMP")
    val timeStamp: String
)
