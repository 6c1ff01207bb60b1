/*
 * Builds the dashboard summary from a DhsJsonObject, nesting a CurrentReportingPeriod parsed from
 * the CURRENT_REPORTING_PERIOD child. The board's isStim is not read from the top level but copied
 * from that period, so the two always agree.
 */
package reporting

import app.crm.DhsJsonObject

data class ReiDashBoard(
    val currentReportingPeriod: CurrentReportingPeriod,
    val nextReportingDate: String?,
    val reporterClassification: String?,
    val stimulusReporterIndicator: Boolean?,
    val isEmployed: Boolean,
    val isStim: Boolean
) {
    companion object {
        fun fromJson(jsonObject: DhsJsonObject?): ReiDashBoard {
            // A null object gives an empty period, false flags and a null
            // stimulusReporterIndicator.
            return if(jsonObject == null) ReiDashBoard(
                currentReportingPeriod = CurrentReportingPeriod.fromJson(null),
                nextReportingDate = null,
                reporterClassification = null,
                stimulusReporterIndicator = null,
                isEmployed = false,
                isStim = false
            )
            else {
                // If the child object comes back null, CurrentReportingPeriod.fromJson still
                // returns a period with null dates and false flags.
                val currentReportingPeriod = CurrentReportingPeriod.fromJson(jsonObject.optJsonObject("CURRENT_REPORTING_PERIOD"))
                ReiDashBoard(
                currentReportingPeriod = currentReportingPeriod,
                nextReportingDate = jsonObject.getStringOrNull("NEXT_REPORTING_DATE"),
                isEmployed = jsonObject.getBoolean("IS_EMPLOYED"),
                reporterClassification = jsonObject.getStringOrNull("REPORTER_CLASSIFICATION"),
                stimulusReporterIndicator = jsonObject.getBoolean("STIMULUS_REPORTER_INDICATOR"),
                isStim = currentReportingPeriod.isStim
            )}
        }
    }


}
