/*
 * Mirrors weekly-hours notification data from one observed map into LiveData for the screen, and
 * keeps four two-character text field models for work and travel time in step with the same map.
 * The constructor hands the inherited lifecycle hook a block that resets all four inputs.
 * getObservableIds then registers a single observeMap over a fixed key-to-path table. Each emitted
 * map is unpacked into typed values with fallbacks, posted to the LiveData, and pushed into the
 * text fields. Five of the six LiveData pairs keep the mutable holder private, so views can only
 * observe them.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.weeklyhours

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

import app.mapping.asMutableMap

class WeeklyHoursViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    private val activityName = MutableLiveData<String>("")
    val activityNameLiveData: LiveData<String> = activityName

    private val activityTypeText = MutableLiveData<String>("")
    val activityTypeTextLiveData: LiveData<String> = activityTypeText

    private val weekStartDate = MutableLiveData("")
    val weekStartDateLiveData: LiveData<String> = weekStartDate

    private val weekRangeText = MutableLiveData("")
    val weekRangeTextLiveData: LiveData<String> = weekRangeText

    private val isNotificationReporter = MutableLiveData<Boolean>(false)
    val isNotificationReporterLiveData: LiveData<Boolean> = isNotificationReporter

    val weekEndDate = MutableLiveData("")
    val weekEndDateLiveData: LiveData<String> = weekEndDate

    val workHoursInput = TextFieldModel(2)
    val workMinutesInput = TextFieldModel(2)
    val travelHoursInput = TextFieldModel(2)
    val travelMinutesInput = TextFieldModel(2)

    /**
     * The resets run whenever the inherited lifecycle hook invokes this block, not once at
     * construction.
     */
    init {
        lifecycle {
            workHoursInput.reset()
            workMinutesInput.reset()
            travelHoursInput.reset()
            travelMinutesInput.reset()
        }
    }

    /**
     * A null map, or an entry that is missing or has the wrong type, falls back to false for the
     * flag and to an empty string for text. For example, a map without weekEndDate posts an empty
     * string to weekEndDate and formats the range from the start date and an empty string.
     */
    override fun getObservableIds(): List<String> =
        listOf(
            observeMap(
                hashMapOf(
                    "textInput" to "NOTIFICATION_WORK_HOURS.textInput",
                    "weeklyToggle" to "NOTIFICATION_WORK_HOURS.weeklyToggle",
                    "isNotificationReporter" to "NOTIFICATION_WEEKLY_HOURS.isNotificationReporter",
                    "activityName" to "NOTIFICATION_WEEKLY_HOURS.activityName",
                    "activityType" to "NOTIFICATION_WEEKLY_HOURS.activityType",
                    "weekStartDate" to "NOTIFICATION_WEEKLY_HOURS.weekStartDate",
                    "weekEndDate" to "NOTIFICATION_WEEKLY_HOURS.weekEndDate",
                    "workHoursInput" to "NOTIFICATION_WEEKLY_HOURS.workHoursInput",
                    "workMinutesInput" to "NOTIFICATION_WEEKLY_HOURS.workMinutesInput",
                    "travelHoursInput" to "NOTIFICATION_WEEKLY_HOURS.travelHoursInput",
                    "travelMinutesInput" to "NOTIFICATION_WEEKLY_HOURS.travelMinutesInput"
                )
            ) { map ->
                val isNotificationReporterVar = map?.get("isNotificationReporter") as? Boolean ?: false
                val activityNameVar = map?.get("activityName") as? String ?: ""
                val activityTypeVar = map?.get("activityType") as? String ?: ""
                val weekStartDateVar = map?.get("weekStartDate") as? String ?: ""
                val weekEndDateVar = map?.get("weekEndDate") as? String ?: ""

                // postValue allows emissions from a background thread. Observers see the values
                // later on the main thread, and if several posts land before dispatch, only the
                // last one is delivered.
                isNotificationReporter.postValue(isNotificationReporterVar)
                activityName.postValue(activityNameVar)
                // Only the translated activity type is published. The raw value from the map is
                // not kept.
                activityTypeText.postValue(translate(activityTypeVar))
                weekStartDate.postValue(weekStartDateVar)
                weekEndDate.postValue(weekEndDateVar)
                // The range is built from the local values rather than read back from the
                // LiveData, because the posts above have not been applied yet and would still hold
                // the previous week.
                weekRangeText.postValue(formatDateRange(weekStartDateVar, weekEndDateVar))

                // Each field is updated only when its entry exists and converts to a mutable map;
                // otherwise the model keeps its current state. Work and travel share the same hour
                // (T107) and minute (T152) strings, so only the target model tells the two apart.
                map?.get("workHoursInput")?.asMutableMap()?.let {
                    updateTextField(
                        it, getString(R.string.T107),
                        workHoursInput
                    )
                }
                map?.get("workMinutesInput")?.asMutableMap()?.let {
                    updateTextField(
                        it, getString(R.string.T152),
                        workMinutesInput
                    )
                }
                map?.get("travelHoursInput")?.asMutableMap()?.let {
                    updateTextField(
                        it, getString(R.string.T107),
                        travelHoursInput
                    )
                }
                map?.get("travelMinutesInput")?.asMutableMap()?.let {
                    updateTextField(
                        it, getString(R.string.T152),
                        travelMinutesInput
                    )
                }
            }
        )
}
