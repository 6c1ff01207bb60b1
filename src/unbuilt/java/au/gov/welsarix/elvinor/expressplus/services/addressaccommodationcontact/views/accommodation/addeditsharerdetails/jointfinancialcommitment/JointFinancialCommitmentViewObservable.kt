/*
 * Holds the view state for the joint financial commitment question. At construction it renders a
 * markdown string resource into the option list's explanation. It then observes two properties:
 * the selected index and a text input that is linked to textFieldOne. The fragment attaches its
 * EditText to that same textFieldOne.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.jointfinancialcommitment

import android.content.Context

import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class JointFinancialCommitmentViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractTextFieldViewObservable(aacViewModel) {
    /**
     * The context is used only here, to load and render the string. It is passed to the
     * constructor rather than kept as a field.
     */
    init {
        indexOptions.setFormattedExplanationText(
            DhsMarkdown.render(context, context.getString(R.string.all_that_apply_subtext))
        )
    }

    /**
     * This is a getter, so each read runs both observe calls again. The text input entry is tied
     * to textFieldOne, the field the fragment wires to the EditText.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeIndex("ADD_EDIT_SHARER_DETAILS.JOINT_FINANCIAL_COMMITMENT.selectInput"),
            viewObserveTextFieldDispatchAction("ADD_EDIT_SHARER_DETAILS.JOINT_FINANCIAL_COMMITMENT.textInput", textFieldOne)
        )
}
