/*
 * Takes screen state pushed in through fields tagged with FieldDescription specs and turns it into
 * bindable properties, list adapter items and event-bus posts. Each data setter ignores null,
 * keeps the value, then applies it inside a coroutine on the host activity's lifecycle scope and
 * notifies data binding. The two dialog setters post an event on the ActivityTestBridge bus only
 * when the map's "hidden" entry is false. The activity list is cached so that it reaches the
 * adapter whichever of the two is set first.
 */
package au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.lifecycleScope
import app.adapters.ActivityListAdapter
import app.annotations.FieldDescription
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestBridge
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityValueConverter
import au.gov.welsarix.elvinor.expressplus.services.activitytest.events.ActivityActionsDialogEvent
import au.gov.welsarix.elvinor.expressplus.services.activitytest.events.ActivityListDialogEvent
import au.gov.welsarix.elvinor.expressplus.services.activitytest.events.AddActivityEvent
import kotlinx.coroutines.launch

class CurrentActivitiesViewModel(
    private val activityTestActivity: ActivityTestActivity
) : BaseObservable() {

    @Bindable
    val addActivityButton = ButtonModel()

    // The numbers passed to notifyPropertyChanged are generated data-binding property ids.
    @Bindable
    var subHeading = ""
        set(value) {
            field = value
            notifyPropertyChanged(483)
        }

    @Bindable
    var warningMessage = ""
        set(value) {
            field = value
            notifyPropertyChanged(548)
        }

    @Bindable
    var warningMessageHidden = true
        set(value) {
            field = value
            notifyPropertyChanged(549)
        }

    private var currentActivitiesData: List<ClickableActivityViewModel>? = null

    @Bindable
    fun isActivityDataAvailable(): Boolean {
        // Counts the adapter's items, not the cached list, so this is false until an adapter is
        // attached, even when activity data has already arrived.
        return (adapter?.itemCount ?: 0) > 0
    }

    private fun setCurrentActivitiesData(value: List<ClickableActivityViewModel>?) {
        currentActivitiesData = value
        // A null list clears the cache but leaves the adapter's current items in place.
        if (value != null) {
            adapter?.setItems(value)
        }
    }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.activityList")
    var jsActivityListDialog: Map<String, Any?>? = null
        set(value) {
            // "hidden" must be exactly Boolean false; a missing key, null or any other value posts
            // nothing.
            if (value != null && value["hidden"] == false) {
                ActivityTestBridge.eventBus().post(ActivityListDialogEvent(value))
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.activityActions")
    var jsActivityActionsDialog: Map<String, Any?>? = null
        set(value) {
            if (value != null && value["hidden"] == false) {
                ActivityTestBridge.eventBus().post(ActivityActionsDialogEvent(value))
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.addActivity")
    var jsAddActivityButton: MutableMap<String, Any>? = null
        set(value) {
            if (value == null) {
                return
            }
            field = value
            // The update runs on the lifecycle scope's main dispatcher and does not run once that
            // scope is cancelled.
            activityTestActivity.lifecycleScope.launch {
                // Action names reported by the button model are dispatched to the JS engine under
                // the "dhs-activity-test" context.
                addActivityButton.update(value) { actionName: String ->
                    ActivityTestBridge.jsEngine().dispatchAction("dhs-activity-test", actionName)
                }
                notifyPropertyChanged(17)
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.subHeading")
    var jsSubHeading: String? = ""
        set(value) {
            if (value == null) {
                return
            }
            field = value
            activityTestActivity.lifecycleScope.launch {
                subHeading = value
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.currentActivities")
    var jsCurrentActivities: List<Any>? = null
        set(value) {
            if (value == null) {
                return
            }
            field = value
            // Conversion happens on the caller's thread before the launch; each item's index is
            // its position in the incoming list, so the third item gets index 2.
            val list = value.mapIndexed { index, item ->
                ClickableActivityViewModel(index, ActivityValueConverter.convert(item))
            }
            activityTestActivity.lifecycleScope.launch {
                setCurrentActivitiesData(list)
                notifyPropertyChanged(11)
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.warningMessage")
    var jsWarningMessage: Map<String, Any?>? = null
        set(value) {
            if (value == null) {
                return
            }
            field = value
            activityTestActivity.lifecycleScope.launch {
                // A non-string message becomes empty, and a missing or non-Boolean "hidden"
                // defaults to true, which keeps the warning hidden.
                warningMessage = value["message"] as? String ?: ""
                warningMessageHidden = value["hidden"] as? Boolean ?: true
            }
        }

    var adapter: ActivityListAdapter? = null
        set(value) {
            field = value
            // Covers the case where the list arrived before the adapter; when the adapter comes
            // first, setCurrentActivitiesData pushes the items later instead.
            if (currentActivitiesData != null) {
                value?.setItems(currentActivitiesData!!)
                // Sends the same property id as a list update, so views that depend on the
                // adapter's contents refresh once it holds the cached items.
                notifyPropertyChanged(11)
            }
        }

    /**
     * Only posts the event; whatever handles adding an activity subscribes to the bridge's event
     * bus.
     */
    fun onAddActivity() {
        ActivityTestBridge.eventBus().post(AddActivityEvent())
    }
}
