/*
 * Drives the year selection view from the JS engine. The currentViewModel.years map sets the
 * heading from its label. The same map is bound into a date selection observable, whose selections
 * are sent back through dispatchAction under the engine's library context name. The next and
 * cancel button payloads go to the shared button helper with their handlers.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.view.yearselect

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import common.app.core.lib.reconciliation.BindingIds
import app.base.common.ui.components.ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable as DateSelection

class YearSelectViewObservable(jsEngine: JsEngineViewModel): AbstractBaseObservable(jsEngine) {

    /**
     * A null map leaves the heading and the date selection unchanged.
     */
    private fun setYears(value: Map<String, Any>?) {
        if (value != null) {
            // Requires a String under "label"; any other value, or none, makes the cast throw
            // before dates is bound.
            heading = value["label"] as String
            // Selections are dispatched back to the JS engine by method name
            dates.bind(value) { jsMethod, value ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, value)
            }
        }
    }
    @get:Bindable
    var heading = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.heading)
        }
    val dates = DateSelection()
    val nextButton = ActionHandler()
    val cancelButton = ActionHandler()

    /**
     * Registers the three paths and returns their ids.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("currentViewModel.years") { value: Map<String, Any>? -> setYears(value) },
            viewModel.observe("currentViewModel.nextButton") { value: Map<String, Any>? -> handleJavaScriptCallbackForButtonDispatchAction(nextButton, value)},
            viewModel.observe("currentViewModel.cancelButton") { value: Map<String, Any>? -> handleJavaScriptCallbackForButtonDispatchAction(cancelButton, value) }
        )
    }
}
