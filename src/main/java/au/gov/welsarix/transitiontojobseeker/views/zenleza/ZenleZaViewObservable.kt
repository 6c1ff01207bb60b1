/*
 * Binds the zenleZa option list to one key: the selected index is dispatched as an action through
 * the inherited options.
 */
package au.gov.welsarix.transitiontojobseeker.views.zenleza

import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.transitiontojobseeker.views.OptionlistViewObservable

class ZenleZaViewObservable(transitionToJobseekerViewModel: TransitionToJobSeekerViewModel) : OptionlistViewObservable(transitionToJobseekerViewModel) {
  override val observableIds: List<String> get() = listOf(
    viewObserveIndexOptionsDispatchAction("zenleZa.selectInput", options)
  )
}
