/*
 * Turns JS state pushed into the annotated setters into bindable heading and message text, a
 * button model, a circumstance list for the adapter, and events that open dialogs. Text, button
 * and list updates are moved onto the main thread before they are applied, while the dialog events
 * are posted straight from the calling thread. The circumstance list and the adapter can arrive in
 * either order, because each setter pushes the data to the adapter once both are present.
 */
package au.gov.welsarix.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.activitytest.events.AddCircumstanceEvent
import au.gov.welsarix.activitytest.events.EditCircumstanceEvent
import au.gov.welsarix.activitytest.BR
import app.common.core.main.JsEngineHolder
import app.shared.core.base.JsValueConverter as JsConverter
import app.shared.core.base.adapters.CircumstancesAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("unused")
class OtherCircumstancesViewModel : BaseObservable() {

    /**
     * Pushing queued data here means a list that arrived before the adapter was attached is still
     * shown.
     */
    var circumstancesAdapter: CircumstancesAdapter? = null
        set(value) {
            field = value

            // Trigger handling of initial data which is queued
            circumstancesData?.also { circumstancesData ->
                circumstancesAdapter?.setData(circumstancesData)
            }
        }

    /**
     * Only ever assigned on the main thread from jsCircumstances; null leaves the adapter's
     * current data untouched.
     */
    private var circumstancesData: List<ClickableCircumstanceViewModel>? = null
        set(value) {
            field = value
            value?.also {
                circumstancesAdapter?.setData(it)
            }
        }

    @Bindable
    var heading: String = ""
        set (value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    @Bindable
    var informationMessage: String = ""
        set (value) {
            field = value
            notifyPropertyChanged(BR.informationMessage)
        }

    @Bindable
    val addCircumstanceButton = ActionHandler()

    // The JS values are not stored; they are applied on the main thread.
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.addCircumstance")
    @Suppress("unused")
    var jsAddCircumstanceButton: Map<String, Any>? = null
        set (value) {
            value?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    // The lambda receives the button's onTapped action and dispatches it into the
                    // same JS context when the button is tapped.
                    addCircumstanceButton.update(it) { onTapped ->
                        val jsContext = "dhs-activity-test"
                        JsEngineHolder.engine().apply {
                            dispatchAction(jsContext, onTapped)
                        }
                    }
                }
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.heading")
    @Suppress("unused")
    var jsHeading: String? = null
        set(value) {
            // Null values are ignored, so the heading keeps its last value; the assignment runs on
            // the main thread so the binding notification fires there.
            value?.let { GlobalScope.launch(Dispatchers.Main) {heading = it} }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.informationMessage")
    @Suppress("unused")
    var jsInformationMessage: String? = null
        set(value) {
            value?.let { GlobalScope.launch(Dispatchers.Main) {informationMessage = it} }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.circumstanceList", deep = true)
    @Suppress("unused")
    var jsCircumstanceListDialog: Map<String, Any>? = null
        set(value) {
            // A null map, a missing key or a non-Boolean value all count as hidden, so no event is
            // posted; a non-null map is therefore guaranteed when value!! runs.
            val hidden = value?.get("hidden") as? Boolean ?: true
            if (!hidden) {
                // The event carries the whole dialog map and is posted on the thread that called
                // the setter.
                JsEngineHolder.eventBus().post(AddCircumstanceEvent(value!!))
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.circumstances")
    @Suppress("unused", "UNCHECKED_CAST")
    var jsCircumstances: List<Map<String, Any>>? = null
        set(value) {
            value?.let {
                // The list is built on the calling thread; each index is the entry's position in
                // the JS list, so the third entry gets index 2.
                val circumstancesViewModel = mutableListOf<ClickableCircumstanceViewModel>()
                value.forEachIndexed { index, circumstance ->
                    circumstancesViewModel.add(ClickableCircumstanceViewModel(index, JsConverter.getValue(circumstance)))
                }
                // Only the finished list crosses to the main thread, where the data setter hands
                // it to the adapter.
                GlobalScope.launch(Dispatchers.Main) { circumstancesData = circumstancesViewModel }
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.circumstanceActions", deep = true)
    @Suppress("unused", "UNUSED_PARAMETER")
    var jsCircumstanceActions: Map<String, Any>? = null
        set(value) {
            // Same visibility rule as the circumstance list dialog: anything but an explicit false
            // keeps it hidden.
            val hidden = value?.get("hidden") as? Boolean ?: true
            if (!hidden) {
                JsEngineHolder.eventBus().post(EditCircumstanceEvent(value!!))
            }
        }
}
