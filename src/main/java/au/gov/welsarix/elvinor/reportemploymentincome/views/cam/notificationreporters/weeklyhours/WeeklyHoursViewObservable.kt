/*
 * Watches one map of keys, most under NOTIFICATION_WEEKLY_HOURS, through observeMap, and on every
 * update posts the reporter flag, activity name, formatted activity type, start date and formatted
 * week range into private MutableLiveData fields that the layout reads through read-only LiveData
 * properties. Four AmountInputModel fields, for work and travel hours and minutes, are refreshed
 * from nested objects in the same map, each with an hours or minutes label. Missing or wrongly
 * typed values fall back to false or an empty string. The init block registers a next/done action
 * that validates all four inputs.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.weeklyhours

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.shared.base.util.json.JsonUtils
import app.base.common.ui.components.AmountInputModel

/**
 * View model for weekly hours input in notification reporter journey
 */
class WeeklyHoursViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    // Activity name for title display
    private val activityName = MutableLiveData("")
    /**
     * Only the read-only LiveData is public, so bound views can observe the value but only this
     * class can post a new one.
     */
    val activityNameData: LiveData<String> = activityName

    // Activity type (localized)
    private val activityType = MutableLiveData("")
    val activityTypeData: LiveData<String> = activityType

    // Week start date for week range display
    private val weekStartDate = MutableLiveData("")

    // Whether this is a notification reporter journey
    private val isNotificationReporter = MutableLiveData(false)
    val isNotificationReporterData: LiveData<Boolean> = isNotificationReporter

    // Week range display
    private val weekRange = MutableLiveData("")
    val weekRangeData: LiveData<String> = weekRange

    // Summary text
    private val summaryText = MutableLiveData("")
    val summaryTextData: LiveData<String> = summaryText

    // AmountInputModel for CustomInputView data binding
    val workHoursInput: AmountInputModel = AmountInputModel(2)
    /**
     * Each input has its own AmountInputModel with the same constructor argument, so each takes
     * its updates from its own key in the observed map.
     */
    val workMinutesInput: AmountInputModel = AmountInputModel(2)
    val travelHoursInput: AmountInputModel = AmountInputModel(2)
    val travelMinutesInput: AmountInputModel = AmountInputModel(2)

    /**
     * Runs when the observable is built, so the next/done handler exists before any map update
     * arrives.
     */
    init {
        // Register activation of the input models
        initNextDoneWithOnButtonClicked {
            // Each validate call is a separate statement, so all four run in order whatever
            // earlier calls return.
            workHoursInput.validate()
            workMinutesInput.validate()
            travelHoursInput.validate()
            travelMinutesInput.validate()
        }
    }

    /**
     * Returns a single-element list. The left-hand keys are the names the callback reads back, and
     * the right-hand strings are the paths being watched.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "textInput" to "NOTIFICATION_WORK_HOURS.textInput",
                    "weeklyToggle" to "NOTIFICATION_WORK_HOURS.weeklyToggle",
                    "isNotificationReporter" to "NOTIFICATION_WEEKLY_HOURS.isNotificationReporter",
                    "activityName" to "NOTIFICATION_WEEKLY_HOURS.activityName",
                    "activityType" to "NOTIFICATION_WEEKLY_HOURS.activityType",
                    "weekStartDate" to "NOTIFICATION_WEEKLY_HOURS.weekStartDate",
                    "weekEndDate" to "NOTIFICATION_WEEKLY_HOURS.weekEndDate",
                    // Observe separate input properties
                    "workHoursInput" to "NOTIFICATION_WEEKLY_HOURS.workHoursInput",
                    "workMinutesInput" to "NOTIFICATION_WEEKLY_HOURS.workMinutesInput",
                    "travelHoursInput" to "NOTIFICATION_WEEKLY_HOURS.travelHoursInput",
                    "travelMinutesInput" to "NOTIFICATION_WEEKLY_HOURS.travelMinutesInput"
                )
            ) { map ->
                val isNotifReporter = map?.get("isNotificationReporter") as? Boolean ?: false
                // The safe cast `as?` with an elvis default turns a null map, a missing key or a
                // value of another type into "". For example, a number stored under activityName
                // gives actName = "".
                val actName = map?.get("activityName") as? String ?: ""
                val actType = map?.get("activityType") as? String ?: ""
                val startDate = map?.get("weekStartDate") as? String ?: ""
                val endDate = map?.get("weekEndDate") as? String ?: ""

                // Update Activity data
                isNotificationReporter.postValue(isNotifReporter)
                activityName.postValue(actName)
                // The activity type goes through getFormattedMessage before display, while the
                // activity name is posted unchanged.
                activityType.postValue(getFormattedMessage(actType))

                // Week date observable
                weekStartDate.postValue(startDate)
                // The range is built from both dates even when either one has fallen back to "".
                weekRange.postValue(formatMixedDateRange(startDate, endDate))

                // Update AmountInputModels when map changes
                // If map has specific nested objects, pass them to AmountInputModel
                val workHoursObj = map?.get("workHoursInput")?.let { JsonUtils.toMap(it) }
                if (workHoursObj != null) {
                    updateFieldInJsonPath(
                        workHoursObj,
                        getStringResource(StringIds.auth_hours),
                        workHoursInput
                    )
                }

                // Minutes fields take the auth_minutes label, and hours fields take auth_hours.
                val workMinutesObj = map?.get("workMinutesInput")?.let { JsonUtils.toMap(it) }
                if (workMinutesObj != null) {
                    updateFieldInJsonPath(
                        workMinutesObj,
                        getStringResource(StringIds.auth_minutes),
                        workMinutesInput
                    )
                }

                // The travel inputs follow the same steps and use the same labels as the work
                // inputs.
                val travelHoursObj = map?.get("travelHoursInput")?.let { JsonUtils.toMap(it) }
                if (travelHoursObj != null) {
                    updateFieldInJsonPath(
                        travelHoursObj,
                        getStringResource(StringIds.auth_hours),
                        travelHoursInput
                    )
                }

                val travelMinutesObj = map?.get("travelMinutesInput")?.let { JsonUtils.toMap(it) }
                // Same null check as the blocks above, written with let.
                travelMinutesObj?.let {
                    updateFieldInJsonPath(
                        it,
                        getStringResource(StringIds.auth_minutes),
                        travelMinutesInput
                    )
                }
            }
        )
    }
}
