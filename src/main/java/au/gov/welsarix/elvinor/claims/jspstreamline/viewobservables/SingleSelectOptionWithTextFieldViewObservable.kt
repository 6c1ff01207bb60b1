/*
 * Backs a single-choice question with an extra text field. The title starts as the relationship
 * question and is bound with a selection list and a text input. Each "childAge" change schedules a
 * title refresh on the main thread, which swaps the title only in the ELIGIBILITY_COVID_AFFECTED
 * state.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import app.common.core.claims.res.StringIds
import app.common.lib.observables.fields.FieldObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SingleSelectOptionWithTextFieldViewObservable(
    context: Context,
    claimsViewModel: ClaimsViewModel,
    onNextClicked: () -> Unit
) : OptionViewObservable(claimsViewModel, context, onNextClicked) {

    init {
        titleText.setTextIfNotNull(context.getString(
                StringIds.claims_question_type_of_relationship_ship_with_sharer))
    }

    val textInput = FieldObservable(2) { claimsViewModel.stateName }

    /**
     * Of the three bindings, only the "childAge" handler refreshes the label.
     */
    override fun getPropertiesToObserve(): List<String> {
        return listOf(listOptionsId("selectInput"),
                viewObserveTextFieldDispatchAction("textInput", textInput),
                viewObserve<Any?>("childAge") { launchLabelUpdate() })
    }

    fun updateLabel() {
        // Any other state yields null, so the current title is kept unchanged.
        val text = when (viewModel.state) {
            State.ELIGIBILITY_COVID_AFFECTED ->  context.getString(StringIds.claims_corona_affected_label)
            else -> null
        }

        text?.let {
            titleText.update(context, it)
        }
    }

    // The label is a view, so it is updated on the main thread.
    fun launchLabelUpdate() {
        GlobalScope.launch(Dispatchers.Main) {
            updateLabel()
        }
    }

}
