/*
 * Turns one activity's observed fields into display strings for a summary layout, plus labels for
 * its edit and delete buttons. A single map observation collects the name, ABN, type, both weeks'
 * dates and both weeks' hours and minutes. It formats them into LiveData the layout reads. Week 2
 * values are only produced when viewModel.jsEngineReady is false. When it is true, week2Hidden is
 * set instead.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.myactivity

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class MyActivitiesViewObservable(
        private val viewModel: MiraVikIncomeViewModel,
        private val lifecycleOwner: LifecycleOwner,
        context: Context
) : AbstractRecyclerViewObservable(viewModel, context) {

    /**
     * Each left-hand key is the local name used to read the callback map, and each right-hand
     * value is the observed id. A key must match the lookups below, or its value reads as empty.
     */
    override fun getObservableIds() = listOf(
            this.observeMap(
                    hashMapOf(
                            "activityName" to "MY_ACTIVITY.activityName",
                            "activityABN" to "MY_ACTIVITY.activityABN",
                            "activityType" to "MY_ACTIVITY.activityType",

                            "week1StartDate" to "MY_ACTIVITY.week1StartDate",
                            "week1EndDate" to "MY_ACTIVITY.week1EndDate",

                            "week2StartDate" to "MY_ACTIVITY.week2StartDate",
                            "week2EndDate" to "MY_ACTIVITY.week2EndDate",

                            "week1Hours" to "MY_ACTIVITY.week1Hours",
                            "week1Minutes" to "MY_ACTIVITY.week1Minutes",

                            "week2Hours" to "MY_ACTIVITY.week2Hours",
                            "week2Minutes" to "MY_ACTIVITY.week2Minutes"
                    )
            ) {
                // A null map posts nothing, so every LiveData keeps its previous value.
                it?.let {
                    // A key that is absent or not a String becomes an empty string, so the
                    // formatting below never receives null.
                    val activityName = it["activityName"] as? String ?: ""
                    val activityABN = it["activityABN"] as? String ?: ""
                    val activityType = it["activityType"] as? String ?: ""

                    val w1s = it["week1StartDate"] as? String ?: ""
                    val w1e = it["week1EndDate"] as? String ?: ""

                    val w2s = it["week2StartDate"] as? String ?: ""
                    val w2e = it["week2EndDate"] as? String ?: ""

                    val w1Hours = it["week1Hours"] as? String ?: ""
                    val w1Minutes = it["week1Minutes"] as? String ?: ""
                    val w2Hours = it["week2Hours"] as? String ?: ""
                    val w2Minutes = it["week2Minutes"] as? String ?: ""

                    activityNameData.postValue(activityName)
                    activityTypeData.postValue(getFormattedMessage(activityType))
                    // The same formatted type is wrapped in a content description string, giving
                    // the layout an accessible version of the visible type text.
                    activityTypeDetailData.postValue(
                            formatString(StringIds.content_description_detail_horizontal_linear_layout,
                                    getFormattedMessage(activityType)))

                    // For example, "12345" posts abn as "ABN 12345" and abnMissing false. An empty
                    // ABN posts only abnMissing true, leaving abn at its last value.
                    if (activityABN.isNotEmpty()) {
                        abnMissingData.postValue(false)
                        abnData.postValue("ABN ".plus(activityABN))
                    } else {
                        abnMissingData.postValue(true)
                    }

                    // The week1StartDate LiveData receives the week label formatted with "1", then
                    // two spaces, then the week 1 date range.
                    w1StartDateData.postValue(formatString(StringIds.rei_input_selection_list_option_date_fmt, "1")
                            .plus("  ").plus(this.formatMixedDateRange(w1s, w1e)))

                    // The week2StartDate LiveData carries week 1 hours and minutes, not a week 2
                    // date.
                    w2StartDateData.postValue(formatString(StringIds.rei_report_hours, w1Hours, w1Minutes))

                    // if JSEngine is not available, display both weeks hours and date ranges
                    if (viewModel.jsEngineReady) {
                        week2HiddenData.postValue(true)
                    } else {
                        week2HiddenData.postValue(false)

                        // The week1EndDate LiveData receives the week 2 label and date range,
                        // built the same way as the week 1 line.
                        w1EndDateData.postValue(formatString(StringIds.rei_input_selection_list_option_date_fmt, "2")
                                .plus("  ").plus(this.formatMixedDateRange(w2s, w2e)))

                        // The week2EndDate LiveData carries week 2 hours and minutes.
                        w2EndDateData.postValue(formatString(StringIds.rei_report_hours, w2Hours, w2Minutes))
                    }
                }
            },
            this.observeButtonAddLabel(
                    "MY_ACTIVITY.editButton",
                    this.getStringResource(StringIds.et_edit_btn_label),
                    editButton
            ),
            this.observeButtonAddLabel(
                    "MY_ACTIVITY.deleteButton",
                    this.getStringResource(StringIds.btn_delete_activity),
                    deleteButton
            )
    )

    private val activityNameData = MutableLiveData<String>()
    val activityName: LiveData<String> = activityNameData

    private val abnData = MutableLiveData<String>()
    val abn: LiveData<String> = abnData

    private val activityTypeData = MutableLiveData<String>()
    val activityType: LiveData<String> = activityTypeData

    private val w1StartDateData = MutableLiveData<String>()
    val week1StartDate: LiveData<String> = w1StartDateData

    private val w1EndDateData = MutableLiveData<String>()
    val week1EndDate: LiveData<String> = w1EndDateData

    private val w2StartDateData = MutableLiveData<String>()
    val week2StartDate: LiveData<String> = w2StartDateData

    private val w2EndDateData = MutableLiveData<String>()
    val week2EndDate: LiveData<String> = w2EndDateData

    private val week2HiddenData = MutableLiveData<Boolean>()
    val week2Hidden: LiveData<Boolean> = week2HiddenData

    private val abnMissingData = MutableLiveData<Boolean>()
    val abnMissing: LiveData<Boolean> = abnMissingData

    private val activityTypeDetailData = MutableLiveData<String>()
    val activityTypeDetail: LiveData<String> = activityTypeDetailData

    /**
     * ActionHandler is an import alias for ButtonModel. Both instances are public so the layout
     * can bind to the same objects the observations update.
     */
    val editButton = ActionHandler()
    val deleteButton = ActionHandler()
}
