/*
 * Review and submit screen for editing. It adds an "editCourseDetail" observer ahead of the base
 * class's submit text, review information and buttons.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import app.core.base.review.forms.ReviewInformationModel
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.ReviewAndSubmitBaseViewObservable

class ReviewAndSubmitEditViewObservable(tortaRenViewModel: TortaRenViewModel) :
  ReviewAndSubmitBaseViewObservable(tortaRenViewModel) {

  var courseDetail = ReviewInformationModel()

  override fun getInitialObservables(): List<String> = listOf(
    viewObserve("editCourseDetail") { detail: Map<String, Any>? -> detail?.let { courseDetail.update(it) } },
    observeSubmitText(),
    observeEditableReviewInformation(),
    observeSubmitButton(),
    observeCancelButton()
  )
}
