package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep
import bf.c

@Keep
data class SubmitSetData(
    @c("DATA")
    val data: SubmitSetResultData
)
