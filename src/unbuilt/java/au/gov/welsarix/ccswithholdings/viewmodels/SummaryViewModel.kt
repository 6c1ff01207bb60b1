/*
 * Holds the summary screen's observable state for data binding and is filled through setters
 * annotated with JsBinding. Each js-prefixed setter ignores null, then copies its value into a
 * bindable property. Most of these copies happen in a coroutine started with launch, where the
 * property setter or the launched block raises the change notification. The list of upcoming cards
 * and description requests are also pushed to every ContentListener added through addListener. The
 * update button's map is handed to ButtonState together with a callback that dispatches a
 * JavaScript action back through AppServices.
 */
package au.gov.welsarix.ccswithholdings.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable

import au.gov.welsarix.ccswithholdings.AppServices
import au.gov.welsarix.ccswithholdings.PropertyIds
import au.gov.welsarix.ccswithholdings.views.ContentListeners.ContentListener
import au.gov.welsarix.jscore.binding.JsBinding
import au.gov.welsarix.widget.button.ButtonState

import kotlinx.coroutines.experimental.a.b
import kotlinx.coroutines.experimental.launch

class SummaryViewModel : BaseObservable() {

    /**
     * Has no notifying setter; jsFutureWithholdingCards sets it and then notifies upcomingCards
     * itself.
     */
    @field:Bindable var upcomingCards = false

    @field:Bindable var currentStartDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.currentStartDate)
        }
    @field:Bindable var currentEndDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.currentEndDate)
        }
    /**
     * Has no notifying setter; jsCurrentPercent raises the currentPercent change after assigning
     * it.
     */
    @field:Bindable var currentPercent = ""

    @field:Bindable val updateButton = ButtonState()

    @field:Bindable var numberOfChangesRemaining: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.numberOfChangesRemaining)
            // changesRemaining is derived from this value, so it is notified too or the bound text
            // would go stale; "1" gives "change left", any other text such as "3" gives "changes
            // left".
            notifyPropertyChanged(PropertyIds.changesRemaining)
        }

    // HTML text, rebuilt whenever numberOfChangesRemaining changes
    @get:Bindable val changesRemaining : String
        get() = String.format("You have <b>$numberOfChangesRemaining</b> change${if (numberOfChangesRemaining == "1") "" else "s"} left.")
    private var listeners = mutableListOf<ContentListener>()

    fun addListener(listener: ContentListener) {
        listeners.add(listener)
    }

    @JsBinding(namespace = "dhs-ccs-withholdings", method = "summary.futureWithholdingCards")
    var jsFutureWithholdingCards : List<Map<String, Any>>? = null
        set(value) {
            // Null leaves everything unchanged; an empty list sets upcomingCards to false and
            // still sends the empty list to listeners under the key upcoming.
            if (value != null) {
                upcomingCards = value.isNotEmpty()
                launch(b.a()) {
                    listeners.forEach { it.onChanged(mapOf("upcoming" to value)) }
                }
                // Runs without waiting for the launched listener calls above.
                notifyPropertyChanged(PropertyIds.upcomingCards)
            }
        }

    @JsBinding(namespace = "dhs-ccs-withholdings", method = "summary.updateButton")
    var jsUpdateButton : Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // The lambda turns a method name handed back by ButtonState into a dispatchAction
                // call in the same namespace.
                updateButton.update(value) { jsMethod -> AppServices.jsBinding.dispatchAction("dhs-ccs-withholdings", jsMethod) }
            }
        }

    @JsBinding(namespace = "dhs-ccs-withholdings", method = "summary.currentStartDate")
    var jsCurrentStartDate : String? = ""
        set(value) {
            if (value != null) {
                launch(b.a()) {
                    currentStartDate = value
                }
            }
        }

    @JsBinding(namespace = "dhs-ccs-withholdings", method = "summary.currentEndDate")
    var jsCurrentEndDate : String? = ""
        set(value) {
            if (value != null) {
                launch(b.a()) {
                    currentEndDate = value
                }
            }
        }

    @JsBinding(namespace = "dhs-ccs-withholdings", method = "summary.currentPercent")
    var jsCurrentPercent : String? = ""
        set(value) {
            if (value != null) {
                launch(b.a()) {
                    currentPercent = value
                    notifyPropertyChanged(PropertyIds.currentPercent)
                }
            }
        }

    @JsBinding(namespace = "dhs-ccs-withholdings", method = "summary.numberOfChangesRemaining")
    var jsNumberOfChangesRemaining : String? = ""
        set(value) {
            if (value != null) {
                // This setter, unlike the other string setters, also keeps the value in its own
                // backing field, while the bindable copy is assigned inside the coroutine.
                field = value
                launch(b.a()) {
                    numberOfChangesRemaining = value
                }
            }
        }

    /**
     * Sends each listener a map whose only key is description, from a launched coroutine.
     */
    fun updateDescription() {
        launch(b.a()) {
            listeners.forEach { it.onChanged(mapOf("description" to "")) }
        }
    }
}
