/*
 * Drives the joint-financial-commitment page. It watches an indexed select input and a text input
 * under ADD_EDIT_SHARER_DETAILS.JOINT_FINANCIAL_COMMITMENT, wiring the text input to
 * primaryTextField, which the fragment attaches to its edit text.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.jointfinancialcommitment

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.widget.markwon.DhsMarkdown
import shared.app.core.res.StringIds

class JointFinancialCommitmentViewObservable(
    aacViewModel: AddressAccommodationContactViewModel, context: Context
) :
    AbstractTextFieldViewObservable(aacViewModel) {

    init {
        // The shared all-that-apply sub-text string resource is passed through DhsMarkdown, and
        // the result is converted to a plain String for subText.
        indexOptions.subText = DhsMarkdown.toMarkdown(context, context.getString(StringIds.all_that_apply_subtext)).toString()
    }

    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADD_EDIT_SHARER_DETAILS.JOINT_FINANCIAL_COMMITMENT.selectInput"),
            viewObserveTextFieldDispatchAction(
                "ADD_EDIT_SHARER_DETAILS.JOINT_FINANCIAL_COMMITMENT.textInput",
                primaryTextField
            )
        )
}
