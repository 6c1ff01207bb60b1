/*
 * Holds the state of the withholdings summary screen for data binding, filled from
 * JavaScript-bound properties. Each js-prefixed setter ignores null, then copies the value into a
 * bindable property, mostly inside a coroutine on the main dispatcher so that observers are
 * notified there. A future-card list sets the upcomingCards flag and is also forwarded to every
 * registered listener as an "upcoming" map. The update-button map is handed to the button model
 * together with a callback that dispatches the named action back into the "dhs-ccs-withholdings"
 * context. Listeners only receive updates that arrive after they have been added through
 * addListener.
 */
package au.gov.welsarix.lib.sellanor.withholdings.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.childcare.subsidy.BR
import app.core.lib.ccs.withholdings.runtime.JsRuntime as JsBridge
import common.app.core.module.base.bridge.events.Events
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SummaryViewModel : BaseObservable() {

    /**
     * Listeners are only appended here and never removed, and every broadcast iterates them on the
     * main dispatcher.
     */
    private var listeners: MutableList<Events.Listener> = ArrayList()

    fun addListener(listener: Events.Listener){
        listeners.add(listener)
    }

    @Bindable var currentStartDate = ""
        set(value) {field = value;notifyPropertyChanged(BR.currentStartDate)}

    @Bindable var currentEndDate = ""
        set(value) {field = value;notifyPropertyChanged(BR.currentEndDate)}

    /**
     * This property has no notifying setter, so jsCurrentPercent raises the change itself after
     * assigning it.
     */
    @Bindable var currentPercent = ""
    @Bindable var upcomingCards = false
    @Bindable val updateButton = ActionHandler()
    /**
     * The setter also notifies changesRemaining, because that text is derived from this count.
     */
    @Bindable var numberOfChangesRemaining = ""
        set(value) {field = value;notifyPropertyChanged(BR.numberOfChangesRemaining);notifyPropertyChanged(BR.changesRemaining)}

    /**
     * A count of "1" gives "You have <b>1</b> change left.", while "3" or "" gives "changes"; the
     * <b> tags stay in the string as markup.
     */
    @get:Bindable val changesRemaining: String
        get() = String.format("You have <b>$numberOfChangesRemaining</b> change${if(numberOfChangesRemaining == "1") "" else "s"} left.")

    @JsBinding(context = "dhs-ccs-withholdings", spec = "summary.futureWithholdingCards")
    var jsFutureWithholdingCards : List<Map<String, Any?>>? = null
        set(value) {
            if(value == null) return
            // An empty list sets the flag to false, and this happens at once, while the listener
            // broadcast runs later on the main dispatcher.
            upcomingCards = !value.isEmpty()
            GlobalScope.launch(Dispatchers.Main) {
                for (listener in listeners) {
                    listener.onUpdate(mapOf("upcoming" to value))
                }
            }
            notifyPropertyChanged(BR.upcomingCards)  // send, even if false
        }

    @JsBinding(context = "dhs-ccs-withholdings", spec = "summary.updateButton")
    var jsUpdateButton : Map<String, Any?>? = null
        set(value) {
            if(value == null) return
            // The button model passes a JS method name to this callback, which dispatches it as an
            // action in the withholdings context.
            updateButton.update(value) { jsMethod: String ->
                JsBridge.instance.controller().dispatchAction("dhs-ccs-withholdings", jsMethod)
            }
        }

    @JsBinding(context = "dhs-ccs-withholdings", spec = "summary.currentStartDate")
    var jsCurrentStartDate : String? = ""
        set(value) {
            if(value == null) return
            // Assigning through the bindable property on the main dispatcher makes its change
            // notification fire there.
            GlobalScope.launch(Dispatchers.Main) {
                currentStartDate = value
            }
        }


    @JsBinding(context = "dhs-ccs-withholdings", spec = "summary.currentEndDate")
    var jsCurrentEndDate : String? = ""
        set(value) {
            if(value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                currentEndDate = value
            }
        }

    @JsBinding(context = "dhs-ccs-withholdings", spec = "summary.currentPercent")
    var jsCurrentPercent : String? = ""
        set(value) {
            if(value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                currentPercent = value
                notifyPropertyChanged(BR.currentPercent)
            }
        }

    @JsBinding(context = "dhs-ccs-withholdings", spec = "summary.numberOfChangesRemaining")
    var jsNumberOfChangesRemaining : String? = ""
        set(value) {
            if(value == null) return
            // Unlike the other string inputs, this one also keeps the incoming value in its own
            // backing field.
            field = value
            GlobalScope.launch(Dispatchers.Main) {
                numberOfChangesRemaining = value
            }
        }

    // Tells every listener to clear its description.
    fun updateDescription() {
        GlobalScope.launch(Dispatchers.Main){
            for (listener in listeners) {
                listener.onUpdate(mapOf("description" to ""))
            }
        }
    }
}
