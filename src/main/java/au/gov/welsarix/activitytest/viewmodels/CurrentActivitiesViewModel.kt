/*
 * Holds the state of a current-activities screen for data binding, filled from script-side values
 * through the JsBinding-tagged setters. Most of these setters convert their input and switch to
 * the main dispatcher before writing bindable fields. Activity rows sit in a private list and
 * reach the adapter whenever either one is assigned, so the order in which they arrive does not
 * matter. Dialog values become event-bus posts, and button taps go back to the engine as
 * dispatched actions.
 */
package au.gov.welsarix.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.activitytest.events.ActivityActionsDialogEvent
import au.gov.welsarix.activitytest.events.ActivityListDialogEvent
import au.gov.welsarix.activitytest.events.AddActivityEvent

import au.gov.welsarix.activitytest.BR
import app.common.core.main.JsEngineHolder
import app.shared.core.base.JsValueConverter
import app.shared.core.base.adapters.ActivitiesAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CurrentActivitiesViewModel : BaseObservable() {

    @Bindable
    var subHeading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subHeading)
        }

    /**
     * There is no backing field: the value comes from the adapter's item count, reads false while
     * no adapter is attached, and must be re-notified whenever the adapter or its list changes.
     */
    @get:Bindable
    val isActivityDataAvailable: Boolean
        get() = (adapter?.itemCount ?: 0) > 0

    var adapter: ActivitiesAdapter? = null
        set(value) {
            field = value
            // Replays rows that arrived before any adapter existed, so attaching the adapter after
            // the data still fills the list.
            currentActivitiesData?.let { value?.updateList(it) }
            notifyPropertyChanged(BR.activityDataAvailable)
        }

    @Bindable
    var warningMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.warningMessage)
        }

    @Bindable
    var warningMessageHidden: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.warningMessageHidden)
        }

    private var currentActivitiesData: List<ClickableActivityViewModel>? = null
        set(value) {
            field = value
            value?.let { adapter?.updateList(it) }
        }

    @Bindable
    val addActivityButton = ActionHandler()

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.subHeading")
    var jsSubHeading: String? = ""
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                subHeading = value
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.currentActivities")
    var jsCurrentActivities: List<Any>? = null
        set(value) {
            if (value == null) return
            // Each row gets its zero-based position in the incoming list, so the third entry
            // becomes index 2. Conversion runs on the calling thread, before the switch to the
            // main dispatcher.
            val viewModels = value.mapIndexed { i, v -> ClickableActivityViewModel(i, JsValueConverter.getValue(v)) }
            GlobalScope.launch(Dispatchers.Main) {
                currentActivitiesData = viewModels
                // Needed because updateList changed the adapter's item count, and the derived flag
                // cannot observe that on its own.
                notifyPropertyChanged(BR.activityDataAvailable)
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.warningMessage")
    var jsWarningMessage: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                warningMessage = value["message"] as? String ?: ""
                // A missing or non-Boolean hidden entry keeps the warning hidden, and a missing
                // message shows as empty text.
                warningMessageHidden = value["hidden"] as? Boolean ?: true
            }
        }

    // The dialog values are not stored; a visible dialog is only announced as an event.
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.activityActions")
    var jsActivityActionsDialog: Map<String, Any>? = null
        set(value) {
            // Only an explicit false posts the event; a missing key or true does nothing. The post
            // happens on the calling thread, not the main dispatcher.
            if(value != null && value["hidden"] == false)
            JsEngineHolder.eventBus().post(ActivityActionsDialogEvent(value))
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.activityList")
    var jsActivityListDialog: Map<String, Any>? = null
        set(value) {
            if(value != null && value["hidden"] == false)
                JsEngineHolder.eventBus().post(ActivityListDialogEvent(value))
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.addActivity")
    var jsAddActivityButton: MutableMap<String, Any>? = null
        set(value) {
            if(value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                // The tap callback forwards the onTapped value to the engine's dispatchAction,
                // under the same context name the bindings use.
                addActivityButton.update(value) { onTapped -> JsEngineHolder.engine().dispatchAction("dhs-activity-test", onTapped) }
                notifyPropertyChanged(BR.addActivityButton)
            }
        }

    fun onAddActivity() {
        JsEngineHolder.eventBus().post(AddActivityEvent())
    }
}
