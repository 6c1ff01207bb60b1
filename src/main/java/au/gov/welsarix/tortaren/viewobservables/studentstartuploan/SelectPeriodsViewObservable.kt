/*
 * Turns the script's inputs list into SelectInput models for the study periods adapter. Alongside
 * it are a heading, a closed periods button and the next/cancel pair from
 * NextCancelViewObservable. observeInputs registers an observation of inputs with deepOption, and
 * its callback hands each value to updateInputs, which rebuilds every model and replaces the
 * adapter data.
 */
package au.gov.welsarix.tortaren.viewobservables.studentstartuploan

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.adapters.SelectStudyPeriodsAdapter
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import shared.app.lib.ui.holders.SelectInput

class SelectPeriodsViewObservable(tortaRenViewModel: TortaRenViewModel) : NextCancelViewObservable(tortaRenViewModel) {

    val headingText = DhsTextHolder()
    val studyPeriodsAdapter = SelectStudyPeriodsAdapter()
    val closedPeriodsButton = ActionHandler()

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveDhsText("headingText", headingText),
            observeInputs("inputs"),
            viewObserveButtonDispatchAction("closedPeriodsButton", closedPeriodsButton),
            observeNextButton(),
            observeCancelButton()
        )
    }

    /**
     * A null list leaves the adapter unchanged. Otherwise every map becomes a new SelectInput, so
     * two maps give two inputs in the same order.
     */
    private fun updateInputs(inputs: List<Map<String, Any?>>?) {
        inputs?.let {
            val modelInputs = it.map { jsInput ->
                val input = SelectInput()
                // The bound callback forwards the method name it receives to the script engine as
                // an action in the library context, ignoring the second argument.
                input.bind(jsInput) { jsMethod, _ ->
                    viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod)
                }

                input
            }

            Logger.tag(TAG).debug("updateInputs size:${modelInputs.size}")
            // toMutableList passes the adapter a new mutable list rather than the mapped one.
            studyPeriodsAdapter.setData(modelInputs.toMutableList())
        }
    }

    private fun observeInputs(jsPropertyToObserve: String): String {
        return viewObserve(jsPropertyToObserve, deepOption) { inputs: List<Map<String, Any?>>? ->
            updateInputs(inputs)
        }
    }
}
