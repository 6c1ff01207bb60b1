/*
 * Builds the next button shared by search screens. At construction the button gets a label chosen
 * from the view model's current state and a handler that passes the String it receives to
 * onNextClicked.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable

abstract class AbstractSearchViewObservable(
        val context: Context,
        claimsViewModel: ClaimsViewModel,
        private val onNextClicked: (String) -> Unit) : AbstractClaimsViewObservable(claimsViewModel) {

    val nextButtonObservable: ButtonObservable
    init {
        nextButtonObservable = ButtonObservable()
        nextButtonObservable.update(createOption(getNextButtonLabel(), "didSelectNext")) {
            onNextClicked(it)
        }
    }

    fun getNextButtonLabel(): String {
        // CLAIM_TITLE_SELECT gets the done label. Every other state, including null, gets the next
        // label, and init reads it only once.
        return if (viewModel.state == State.CLAIM_TITLE_SELECT) context.getString(StringIds.claims_done_button_label)
        else context.getString(StringIds.claims_next_button_label)
    }
}
