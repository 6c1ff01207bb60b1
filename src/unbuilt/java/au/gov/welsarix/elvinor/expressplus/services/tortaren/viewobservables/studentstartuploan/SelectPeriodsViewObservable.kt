/*
 * Binds the study-period selection screen: a heading, a list of inputs shown by
 * SelectStudyPeriodsAdapter, a button bound to closedPeriodsButton, and next and cancel from
 * NextCancelViewObservable. Each input map becomes an options list view model whose callbacks send
 * actions to the JS engine.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters.SelectStudyPeriodsAdapter
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.NextCancelViewObservable

/**
 * binds messages from the viewModel js state for the SelectStudyPeriods section of the student start up loan flow
 */
class SelectPeriodsViewObservable(tortaRenViewModel: TortaRenViewModel)
    : NextCancelViewObservable(tortaRenViewModel) {

    val headingText = DhsLabelObservable()

    val adapter = SelectStudyPeriodsAdapter(tortaRenViewModel.mainDispatcher)

    val button = ButtonModel()

    /**
     * A null value is ignored. Otherwise every map becomes a new DhsOptionsListViewModel, so two
     * maps give the adapter two models and an empty list gives it none.
     */
    private fun updateInputs(value: List<Map<String, Any>>?) {
        value?.let {list ->
            val inputs = list.map { item ->
                DhsOptionsListViewModel().apply {
                    // The callback's first argument is dispatched as the action name under this
                    // view model's context name. The second argument is ignored.
                    bind(item) { jsMethod, _ ->
                        viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod)
                    }
                }
            }.toMutableList()
            DhsLogger.tag(TAG).log("updateInputs size:${inputs.size}")
            adapter.setData(inputs)
        }
    }

    fun viewObserveSelectInputMultiText(jsPropertyToObserve: String) =
            viewObserve(jsPropertyToObserve, deepOption) { list: List<Map<String, Any>>? ->
                updateInputs(list)
            }

    override fun getObservableNames(): List<String> = listOf(
            viewObserveDhsText("headingText", headingText),
            viewObserveSelectInputMultiText("inputs"),
            viewObserveButtonDispatchAction("closedPeriodsButton", button),
            viewObserveNextButton(),
            viewObserveCancelButton()
    )

}
