/*
 * Exposes the days-per-week dropdown and the next and cancel buttons to the bound layout.
 * getObservableIds subscribes to three hoursVM paths. The select map reloads the spinner's
 * options, and each button is routed through the shared button helper together with the
 * keyboard-hiding callback.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.daysperweek

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursPerWeekDropdown
import common.QuestionButtons

class DaysPerWeekViewObservable(
    private val jsViewModel: UpdateTortaRexViewModel,
    val hideKeyboardCallback: () -> Unit
) : AbstractBaseObservable(jsViewModel) {

    @Bindable
    val spinner = HoursPerWeekDropdown()

    val buttons = QuestionButtons()

    /**
     * Ignores a null map. Otherwise it loads the options into the spinner and sends each chosen
     * option's method name and nested selector id to the JavaScript engine.
     */
    private fun handleJavaScriptCallbackForSpinner(spinner: HoursPerWeekDropdown, value: Map<String, Any>?) {
        value?.let { model ->
            spinner.loadOptions(model) { jsMethod, nestedItemSelectorId ->
                viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, nestedItemSelectorId)
            }
        }
    }

    // 314 and 66 are generated data binding property ids
    override fun getObservableIds(): List<String> = listOf(
        viewModel.observe("hoursVM.daysPerWeekSelect") { map: Map<String, Any>? -> handleJavaScriptCallbackForSpinner(spinner, map) },
        viewModelObserveButtonDispatchAction("hoursVM.nextButton", buttons.nextButton, 314) { hideKeyboardCallback() },
        viewModelObserveButtonDispatchAction("hoursVM.cancelButton", buttons.cancelButton, 66) { hideKeyboardCallback() }
    )
}
