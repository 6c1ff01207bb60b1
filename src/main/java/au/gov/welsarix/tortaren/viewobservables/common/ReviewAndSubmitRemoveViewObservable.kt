/*
 * Review and submit screen for removal, registering only the base class's submit text, editable
 * review information, submit button and cancel button.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.ReviewAndSubmitBaseViewObservable

class ReviewAndSubmitRemoveViewObservable(tortaRenViewModel: TortaRenViewModel) :
  ReviewAndSubmitBaseViewObservable(tortaRenViewModel) {

  override fun getInitialObservables(): List<String> = listOf(
    observeSubmitText(),
    observeEditableReviewInformation(),
    observeSubmitButton(),
    observeCancelButton()
  )
}
