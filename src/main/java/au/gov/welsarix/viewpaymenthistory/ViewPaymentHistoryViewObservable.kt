/*
 * Mirrors three state values from the JavaScript engine into data-binding properties for the view.
 * getObservableIds subscribes to isLoading, state and helpHTML, and each callback forwards the
 * value to a setter. Progress and state updates are moved to the main thread before they touch the
 * properties. A state change posts a transition event on the view model's event bus.
 */
package au.gov.welsarix.viewpaymenthistory

import androidx.databinding.BaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.viewpaymenthistory.events.TransitionToViewEvent
import common.app.base.history.BR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ViewPaymentHistoryViewObservable(private val viewModel: JsEngineViewModel)
    : BaseObservable() {

    // add observables here
    var helpHTML: String? = null
    var state: State? = null
    var progressVisible: Boolean = false
        private set

    /**
     * Must be called once the script is running; the returned ids are what the view model later
     * unobserves.
     */
    fun getObservableIds(): List<String> {
        //NOTE: all the states from the Observable must be observed here
        return listOf(
                viewModel.observe<Boolean>("isLoading") { applyProgressVisible(it) },
                viewModel.observe<String>("state") { applyStateName(it) },
                viewModel.observe<String>("helpHTML") { applyHelpHtml(it) }
        )
    }

    private fun applyProgressVisible(value: Boolean?) = setProgressVisible(value)
    private fun applyStateName(value: String?) = setState(value)
    private fun applyHelpHtml(value: String?) {
        value?.apply {
            helpHTML = this
        }
    }

    fun notifyProgressVisibleChanged(value: Boolean) {
        progressVisible = value
        notifyPropertyChanged(BR.progressVisible)
    }

    fun setProgressVisible(value: Boolean?) {
        GlobalScope.launch(Dispatchers.Main) {
            // A null loading value is shown as not loading.
            notifyProgressVisibleChanged(value ?: false)
        }
    }

    private fun setState(stateName: String?) {
        // Null names are ignored; a name that matches no State constant makes valueOf throw
        // IllegalArgumentException inside the launched coroutine.
        stateName?.run {
            GlobalScope.launch(Dispatchers.Main) {
                applyStateValue(State.valueOf(this@run))
            }
        }
    }

    private fun applyStateValue(value: State?) {
        // The event is posted only when the state actually changes, so repeating the same name
        // twice triggers one transition.
        if (value != null && state != value) {
            state = value
            viewModel.getEventBus().post(TransitionToViewEvent(value))
        }
    }
}
