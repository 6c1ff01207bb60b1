/*
 * Sets up the submit step on the markdown screen: when it is constructed, it fills the primary
 * observable from SubmitAction and passes a block that posts a sticky TransitionToViewEvent
 * carrying this class's TAG, State.MOCK_STATE and R.id.submit_done.
 */
package au.gov.welsarix.transitiontojobseeker.views.submit

import android.content.Context
import au.gov.welsarix.common.R
import au.gov.welsarix.common.views.actions.SubmitAction
import au.gov.welsarix.transitiontojobseeker.State
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.transitiontojobseeker.events.TransitionToViewEvent
import au.gov.welsarix.transitiontojobseeker.views.MarkdownViewObservable

class SubmitViewObservable (transitionToJobseekerViewModel: TransitionToJobSeekerViewModel, context: Context) : MarkdownViewObservable(transitionToJobseekerViewModel, context) {
  override val observableIds: List<String> get() = listOf("")

  init {
    // The formatted text is built but not used
    context.getString(R.string.submit_content, 42, transitionToJobseekerViewModel.childMaturityDate)

    // This runs in init, so the button is set up once per instance, before the fragment hands the
    // observable to the binding.
    primaryObservable.update(SubmitAction().create()) {
      TransitionToViewEvent(TAG, State.MOCK_STATE, R.id.submit_done).postSticky()
    }
  }
}
