/*
 * Ownership-share claim screen with separate customer and partner text inputs, each tied to the
 * view model's state name. getObservableIds registers the input watches and one grouped watch on
 * partner-related JavaScript properties, then returns their ids. When the grouped values change,
 * the partner name is read and the question texts and sub heading are refreshed on the main
 * dispatcher.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class OwnershipShareViewObservable(context: Context,
                                        claimsViewModel: ClaimsViewModel,
                                        onNextClicked: () -> Unit) : NextCancelViewObservable(context, claimsViewModel, onNextClicked) {
    val questionText = DhsMarkDownTextViewObservable()
    val customerInput = FieldObservable(2) { claimsViewModel.stateName }
    val partnerQuestionText = DhsMarkDownTextViewObservable()
    val partnerInput = FieldObservable(2) { claimsViewModel.stateName }
    val subHeading = TextObservable(IdResources.bt_sub_heading)

    override fun getObservableIds(): List<String> {
        val customerInputProperty = viewObserveTextFieldDispatchAction("customerInput", customerInput)
        val partnerInputProperty = viewObserveTextFieldDispatchAction("partnerInput", partnerInput)
        // Keys are the names read from the callback map, and values are JavaScript paths. The jsOb
        // path is built from the state's jsName at the moment this method runs.
        val otherProperties = observeMap(
                hashMapOf("eligibilityIsPartnered" to "eligibilityIsPartnered",
                        "partnerName" to "partnerName",
                        "jsOb" to "${viewModel.state?.jsName}.jsOb"
                )
        ) { this@OwnershipShareViewObservable.updateTextOnMainThread(it) }
        return listOf(
                customerInputProperty,
                partnerInputProperty,
                otherProperties
        )
    }

    /**
     * The sub heading text is fixed, but it is reapplied on every grouped update.
     */
    private fun updateSubHeading() {
        subHeading.setText(context.getString(StringIds.claims_hint_share_of_ownership))
    }

    private fun updateTextOnMainThread(map: Map<*, *>?) {
        map?.get("eligibilityIsPartnered") as? Boolean
        val partnerName = map?.get("partnerName") as? String
        // The updates are queued on the main dispatcher, so they run after this method returns
        // rather than inline.
        GlobalScope.launch(Dispatchers.Main) {
            updateQuestions(partnerName)
            updateSubHeading()
        }
    }

    /**
     * The customer question is always reset. The partner question changes only when a non-blank
     * name arrives, so a later blank name leaves the earlier partner text in place.
     */
    private fun updateQuestions(partnerName: String?) {
        questionText.update(context, context.getString(StringIds.claims_question_share_of_ownership))
        if (!partnerName.isNullOrBlank()) {
            val partnerQuestion = context.getString(StringIds.claims_question_partner_share_of_ownership)
            val partnerQuestionText = String.format(partnerQuestion, partnerName)
            this.partnerQuestionText.update(context, partnerQuestionText)
        }
    }
}
