/*
 * Binds the updateTortaRen markdown screen to two keys: the content string is rendered through
 * markdown.update, and the finish button dispatches through primaryObservable.
 */
package au.gov.welsarix.transitiontojobseeker.views.updatestudydetails

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.transitiontojobseeker.views.MarkdownViewObservable

class UpdateTortaRenViewObservable(viewModel: TransitionToJobSeekerViewModel, context: Context): MarkdownViewObservable(viewModel, context) {
  /**
   * Declared with get(), so each read rebuilds the list and calls both viewObserve helpers again.
   */
  override val observableIds: List<String> get() = listOf(
    viewObserve<String?>("updateTortaRen.content") { markdown.update(context, it) },
    viewObserveButtonDispatchAction("updateTortaRen.finishButton", primaryObservable)
  )
}
