/*
 * Holds one reporting period read from a DhsJsonObject: start, end, due and receipt dates kept as
 * unparsed strings, plus stimulus and reported flags. isEndedBeforeCutoff parses the end date each
 * time it is read.
 */
package reporting

import app.crm.DhsJsonObject
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats

import java.util.Calendar

data class CurrentReportingPeriod(
    val startDate : String?,
    val endDate: String?,
    val dueDate: String?,
    val reportReceiptDate: String?,
    val isStim: Boolean,
    val isReported: Boolean
) {
    companion object {

        fun fromJson(jsonObject: DhsJsonObject?): CurrentReportingPeriod {
            // A null object yields a period with every date null and both flags false, so callers
            // never get a null period back.
            return if(jsonObject ==null) CurrentReportingPeriod(
                startDate = null,
                endDate = null,
                dueDate = null,
                reportReceiptDate = null,
                isStim = false,
                isReported = false
            ) else {
                CurrentReportingPeriod(
                    startDate = jsonObject.getStringOrNull("START_DATE"),
                    endDate = jsonObject.getStringOrNull("END_DATE"),
                    dueDate = jsonObject.getStringOrNull("DUE_DATE"),
                    reportReceiptDate = jsonObject.getStringOrNull("RPT_RCPT_DATE"),
                    isReported = jsonObject.getBoolean("IS_REPORTED"),
                    isStim = jsonObject.getBoolean("IS_STIM")
                )
            }
        }
    }

    // True when the end date parses and falls before 7 December 2020
    val isEndedBeforeCutoff: Boolean
        get() {
            // The cutoff is built only when the end date is non-blank and parses; Calendar months
            // are zero-based, so 11 is December.
            val jobKeeperLastEligiblePeriod: Calendar? =
                endDate?.takeIf { it.isNotBlank() }?.let {
                    DateFormats.dateParser.parse(it)
                }?.let {
                    Calendar.getInstance().apply {
                        set(2020, 11, 7, 0, 0, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                }

            // The cutoff is null only when this chain also stops at endDate, so a null or blank
            // end date gives false; an end date of 30 November 2020 gives true.
            return endDate?.takeIf { it.isNotBlank() }?.let { DateFormats.dateParser.parse(it) }
                ?.before(jobKeeperLastEligiblePeriod?.time) ?: false
        }

}
