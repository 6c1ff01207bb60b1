/*
 * Maps JavaScript view-model state onto bindable fields for the historical-select screen.
 * getObservableIds registers four observers on paths under currentViewModel and returns their ids.
 * Each callback feeds the date selector, a button model or the sub-heading. The sub-heading joins
 * two values that arrive separately, the sub-heading text and the dates label, so either update
 * rebuilds it from the latest of both.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicalselect

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable

class HistoricalSelectViewObservable(jsEngine: JsEngineViewModel) : AbstractBaseObservable(jsEngine) {
    val dates: DateSelectObservable = DateSelectObservable()
    val nextButton: ButtonModel = ButtonModel()
    val closeButton: ButtonModel = ButtonModel()

    @get:Bindable
    var subHeading: String = ""
        set(value) {
            field = value
            // data binding id of subHeading
            notifyPropertyChanged(483)
        }

    private var label: String = ""
    private var subheadingText: String = ""

    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe("currentViewModel.viewSubheadingText") { value: String? -> setSubheadingText(value) },
                viewModel.observe("currentViewModel.dates") { map: Map<String, Any?>? -> setDates(map) },
                viewModel.observe("currentViewModel.nextButton") { map: Map<String, Any?>? ->
                    handleJavaScriptCallbackForButtonDispatchAction(nextButton, map)
                },
                viewModel.observe("currentViewModel.closeButton") { map: Map<String, Any?>? ->
                    handleJavaScriptCallbackForButtonDispatchAction(closeButton, map)
                }
        )
    }

    private fun setDates(value: Map<String, Any?>?) {
        // A null map leaves the label, the sub-heading and the dates unchanged.
        if (value != null) {
            label = value["label"] as String
            updateSubHeading()
            // The callback given to bindDates sends a method name and date id to the JS engine's
            // dispatchAction under this view model's context name.
            dates.bindDates(value as Map<String, Any>) { methodName: String, dateId: Int ->
                viewModel.jsEngine.dispatchAction(viewModel.contextName, methodName, dateId)
            }
        }
    }

    private fun setSubheadingText(value: String?) {
        if (value != null) {
            subheadingText = value
            updateSubHeading()
        }
    }

    private fun updateSubHeading() {
        // Example: "Pick a year" and label "Dates" give "Pick a year\n\nDates". Until one arrives,
        // its empty default still leaves the two line breaks in place.
        subHeading = "$subheadingText\n\n$label"
    }
}
