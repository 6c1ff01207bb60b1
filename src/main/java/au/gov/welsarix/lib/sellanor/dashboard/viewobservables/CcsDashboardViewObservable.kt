/*
 * Copies dashboard values bound from JavaScript into data binding and LiveData for the view. The
 * heading feeds a bindable property, and the loading flag drives progressVisible. State names are
 * parsed on the main thread, and each change is posted as a TransitionToViewEvent. Progress is
 * never shown while the state is INITIALISING, so the loading flag is re-applied whenever the
 * state changes.
 */
package au.gov.welsarix.lib.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.lib.sellanor.dashboard.State
import au.gov.welsarix.lib.sellanor.dashboard.events.TransitionToViewEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.childcare.subsidy.BR
import app.common.core.lib.base.events.EventBusHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ViewObservable holds all the data that can change based on state and UI of the view.
 */
internal class CcsDashboardViewObservable : BaseObservable() {
    private val _progressVisible = MutableLiveData<Boolean>()
    val progressVisible: LiveData<Boolean> = _progressVisible

    private var state: State = State.INITIALISING

    @Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "serviceHeading")
    var jsHeading: String? = null
        set(value) {
            if (value == field) return
            field = value
            // A null heading from JavaScript is shown as an empty string.
            heading = value ?: ""
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "isLoading")
    var jsProgressVisible: Boolean? = false
        set(value) {
            field = value
            value?.let {
                // postValue hands the value to the main thread; if several values arrive before
                // delivery, only the last is seen.
                _progressVisible.postValue(it && state != State.INITIALISING)
            }
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "state")
    var jsState: String? = state.name
        set(value) {
            if (value == null) return

            GlobalScope.launch(Dispatchers.Main) {
                // valueOf needs the exact enum constant name, for example "SUMMARY".
                setState(State.valueOf(value))
            }
        }

    private fun setState(value: State) {
        // A repeated state posts no transition event.
        if (value == state) return

        state = value
        jsProgressVisible?.let { _progressVisible.postValue(it && state != State.INITIALISING) }
        EventBusHolder.getInstance().eventBus.post(TransitionToViewEvent(value))
    }
}
