/*
 * Base for screen observables that show a list of options: it holds one option list model, and
 * subclasses bind it to a view model key by overriding observableIds.
 */
package au.gov.welsarix.transitiontojobseeker.views

import au.gov.welsarix.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as OptionList

/**
 * Base observable for screens that show an option list
 */
open class OptionlistViewObservable(viewModel: TransitionToJobSeekerViewModel) :
    AbstractTransitionToJobseekerViewObservable(viewModel) {

    // observables
    val options = OptionList()

    /**
     * Subclasses replace this with their bindings; as a getter, it builds a new list each time it
     * is read.
     */
    override val observableIds
        get() = listOf("")
}
