/*
 * Holds the state of the Select Employer screen, which is fed by properties observed from the view
 * model. getObservableIds registers one employer list observer and three button observers. Each
 * list value passes through updateMultiTextOptionList, which formats the labels, error and
 * sublabels, hides an empty list and then binds the map to the option list. Actions from that list
 * are dispatched back to the view model. The visibility, list label and info message are exposed
 * as read-only LiveData for binding and for the fragment's title.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as OptionList
import au.gov.welsarix.widget.models.TextMessageViewModel as DatePickerModel

/**
 * SELECT EMPLOYER screen
 *
 *   add employer button
 *   employer list selector
 *      employer list
 */
class SelectEmployerViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

    private var addEmployerOptions = ActionHandler()
    private var removeEmployersOptions = ActionHandler()
    private var manageEmployersOptions = ActionHandler()
    private val notification = DatePickerModel()

    /**
     * The list starts out visible until the first observed value says otherwise.
     */
    private val employerListVisibleMutable = MutableLiveData<Boolean>(true)
    private val employerListVisible = employerListVisibleMutable as LiveData<Boolean>

    private val employerListLabelMutable = MutableLiveData<String>("")
    private val employerListLabel = employerListLabelMutable as LiveData<String>

    private val employerListOptions = OptionList()

    private val infoMessageMutable = MutableLiveData<String>("")
    private val infoMessage = infoMessageMutable as LiveData<String>

    private val reportViewModel: MiraVikIncomeViewModel = viewModel

    init {
        // The notification text is fixed at construction and shown at INFORMATION level.
        notification.update(context,
            mapOf("label" to getStringResource(StringIds.selectEmployerNotification),
                "level" to "INFORMATION")
        )
        // postValue delivers the message asynchronously on the main thread, which the fragment
        // then uses as its action bar title.
        infoMessageMutable.postValue(getStringResource(StringIds.selectEmployerInfoMessage))
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveMultiTextIndexOptionsWithLabelDispatchAction(
                "SELECT_EMPLOYER.employerList",
                getStringResource(if (reportViewModel.chatStarted) StringIds.employerListOptionsChatLabel else StringIds.employerListOptionsLabel),
                employerListOptions
            ) {
                // The callback gets true only for an empty entry list, so an empty list hides the
                // employer list and a non-empty list shows it.
                employerListVisibleMutable.postValue(!it)

                // The label is re-chosen on every list update from timeSlotsLoaded at that time.
                employerListLabelMutable.postValue(
                    getStringResource(
                        if (reportViewModel.timeSlotsLoaded)
                            StringIds.employerListTimeSlotsLabel else StringIds.employerListLabel
                    )
                )
            },
            observeButtonAddLabel(
                "SELECT_EMPLOYER.addEmployerButton",
                getStringResource(StringIds.addEmployerButton),
                addEmployerOptions
            ),
            observeButtonAddLabel(
                "SELECT_EMPLOYER.manageEmployersButton",
                getStringResource(StringIds.manageEmployersButton),
                manageEmployersOptions
            ),
            observeButtonAddLabel(
                "SELECT_EMPLOYER.removeEmployersButton",
                getStringResource(StringIds.removeEmployersButton),
                removeEmployersOptions
            )
        )
    }

    fun getAddEmployerOptions(): ActionHandler {
        return addEmployerOptions
    }

    fun getManageEmployersOptions(): ActionHandler {
        return manageEmployersOptions
    }

    fun getNotification(): DatePickerModel {
        return notification
    }

    fun getEmployerListVisible(): LiveData<Boolean> {
        return employerListVisible
    }

    fun getEmployerListLabel(): LiveData<String> {
        return employerListLabel
    }

    fun getEmployerListOptions(): OptionList {
        return employerListOptions
    }
    fun updateMultiTextOptionList(value: MutableMap<String, Any?>?, label: String, listOptions: OptionList,
                                  visibilityCallback: ((Boolean) -> Any)? = null, callback: ((String) -> Any)? = null
    ) {
        // A null value skips both formatting and binding, and only the debug log runs.
        value?.let {
            // When "value" is missing or cannot be turned into a map list, the map is bound
            // unchanged.
            it["value"]?.let { rawEntries -> JsonUtils.toMapList(rawEntries) }?.let { entries ->
                // entries can be an empty array
                if (entries.isEmpty()) {
                    // Only "hidden" is set here, while label, error and value are left as
                    // received.
                    val isEmpty = entries.isEmpty()
                    it["hidden"] = isEmpty
                    visibilityCallback?.invoke(isEmpty)
                } else {
                    visibilityCallback?.invoke(false)
                    it["label"] = label
                    Logger.tag(TAG).debug("listOptions label:${label}")
                    (it["error"] as? String)?.apply {
                        // An error string that cannot be formatted is replaced by an empty string,
                        // not removed.
                        it["error"] = getFormattedMessage(this) ?: ""
                    }
                    // Entries whose label is not a String keep that label untouched, but their
                    // sublabels are still processed.
                    val list = entries.map { entry ->
                        (entry["label"] as? String)?.also { optionLabel ->  // optional option label, bypass when not found
                            if( callback != null && (entry["selected"] as? Boolean) == true ) {
                                // A selected entry reports its raw label, taken before formatting;
                                // the observer path never supplies this callback.
                                callback(optionLabel)
                            }
                            getFormattedMessage(optionLabel)?.let {
                                // An unformattable label becomes an empty string, so the entry
                                // stays in the list.
                                entry["label"] = it
                            } ?: run { entry["label"] = ""
                            }
                        }
                        if (entry.containsKey("sublabels")) {
                            val sublabelList: MutableList<String> = mutableListOf()
                            // Sublabels that format to null are dropped, so three sublabels with
                            // one unformattable give a list of two.
                            entry["sublabels"]?.let { JsonUtils.toStringList(it) }?.forEach { sublabel ->
                                getFormattedMessage(sublabel) ?.let {
                                    sublabelList.add(it)
                                }
                            }
                            entry["sublabels"] = sublabelList
                        }
                        entry
                    }

                    it["value"] = list
                }
            }

            // The option's action callback forwards only the method name to the view model and
            // ignores the second argument.
            @Suppress("UNCHECKED_CAST")
            listOptions.bindOptions(it as Map<String, Any>) { jsMethod, _ -> reportViewModel.dispatchAction(jsMethod) }
        }
        Logger.tag(TAG).debug("listOptions Entries:${listOptions}")
    }

    /**
     * Registers the list observer for one property and returns the id string that viewObserve
     * gives back, which goes into getObservableIds.
     */
    fun viewObserveMultiTextIndexOptionsWithLabelDispatchAction(jsPropertyToObserve: String, label: String, listOptions: OptionList, visibilityCallback: ((Boolean) -> Any)?): String {
        return viewObserve<MutableMap<String, Any?>?>(jsPropertyToObserve) { value ->
            updateMultiTextOptionList(value, label, listOptions, visibilityCallback)
        }
    }

    fun getInfoMessage(): LiveData<String> {
        return infoMessage
    }

    fun getReportViewModel() : MiraVikIncomeViewModel{
        return reportViewModel
    }

}
