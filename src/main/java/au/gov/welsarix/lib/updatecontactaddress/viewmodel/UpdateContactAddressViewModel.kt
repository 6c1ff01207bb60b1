/*
 * Holds the observable state of the contact-address update screen: a loading flag, help text,
 * heading, completion fraction and the current state name, each tagged with a JsBinding spec.
 * Setters with custom logic call notifyPropertyChanged so bound layouts refresh. A change to
 * completionPercent also refreshes the derived completedProgress. Setting state logs the new name,
 * then on the main dispatcher posts a TransitionToViewEvent for the matching State constant and
 * refreshes the state and heading bindings. helpClicked posts the current help text as a sticky
 * HelpEvent.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.common.events.HelpEvent
import au.gov.welsarix.lib.updatecontactaddress.State
import au.gov.welsarix.lib.updatecontactaddress.events.TransitionToViewEvent

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.common.modules.contactaddress.BR

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateContactAddressViewModel : androidx.databinding.BaseObservable() {

    /**
     * Log tag used only by the state setter.
     */
    private val TAG = "UCA_ViewModel"

    @Bindable
    @JsBinding(context = "dhs-update-contact-address", spec = "isLoading")
    var progressVisible: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressVisible)
        }

    @Bindable
    @JsBinding(context = "dhs-update-contact-address", spec = "helpText")
    var helpText: String? = ""

    @Bindable
    @JsBinding(context = "dhs-update-contact-address", spec = "heading")
    var heading: String? = "Title"
        set(value) {
            // A null assignment is ignored, so heading keeps its previous value, which starts as
            // "Title".
            value ?: return
            field = value
            notifyPropertyChanged(BR.heading)
        }

    @Bindable
    @JsBinding(context = "dhs-update-contact-address", spec = "completionPercent")
    var completionPercent: Double? = 0.0
        set(value) {
            // Null is ignored, so the fraction never becomes null after construction.
            value ?: return
            field = value
            notifyPropertyChanged(BR.completionPercent)
            // completedProgress has no backing field and is computed from completionPercent, so it
            // must be re-notified here to redraw.
            notifyPropertyChanged(BR.completedProgress)
        }

    private fun getPercent(): Double {
        return completionPercent?.toDouble() ?: 0.0
    }

    @Bindable
    fun getCompletedProgress(): Int {
        // Scales the fraction to a whole percent by truncation, for example 0.456 gives 45 and
        // 0.999 gives 99.
        return (getPercent() * 100).toInt()
    }

    fun helpClicked() {
        HelpEvent(helpText).postSticky()
    }

    @Bindable
    @JsBinding(context = "dhs-update-contact-address")
    var state: String = State.INITIALISING.name
        set(value) {
            field = value
            // The field is assigned before the coroutine runs, so readers see the new state even
            // before the transition event is posted.
            Logger.tag(TAG).i("state changed $value")

            // View transitions and binding updates must happen on the main thread
            GlobalScope.launch(Dispatchers.Main) {
                // valueOf throws if value is not exactly the name of a State constant.
                TransitionToViewEvent(State.valueOf(value)).post()
                notifyPropertyChanged(BR.state)
                notifyPropertyChanged(BR.heading)
            }
        }

    @Bindable
    fun isProgressBarVisible(): Boolean {
        // True once completedProgress is at least 1, so a fraction of 0.005 truncates to 0 and
        // reports false.
        return getCompletedProgress() > 0
    }

}
