/*
 * Backs the financial assistance screen by binding the quabeZa.selectInput key to the inherited
 * options model through viewObserveIndexOptionsDispatchAction.
 */
package au.gov.welsarix.transitiontojobseeker.views.finaccialassistance

import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.transitiontojobseeker.views.OptionlistViewObservable

internal class QuabeZaViewObservable(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel
) : OptionlistViewObservable(transitionToJobseekerViewModel) {

    /**
     * This screen has a single binding and no button key; the list is rebuilt on every read of
     * this getter.
     */
    override val observableIds
        get() = listOf(
            viewObserveIndexOptionsDispatchAction(
                "quabeZa.selectInput",
                options
            )
        )
}
