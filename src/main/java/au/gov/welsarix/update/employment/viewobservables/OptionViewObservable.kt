/*
 * Base for steps that add a sub-heading and an index-based option list to the Next and Cancel
 * buttons.
 */
package au.gov.welsarix.update.employment.viewobservables

import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel
import shared.app.core.design.resources.values.R
import shared.app.core.widget.button.IndexOptionsObservable
import shared.app.core.widget.text.TextObservable

abstract class OptionViewObservable(updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel) :
    NextCancelViewObservable(updateEmploymentStatusViewModel) {
    val subHeading = TextObservable(R.string.bt_sub_heading)
    val options = IndexOptionsObservable()

    /**
     * Subclasses call this from getObservableIds so the returned name is tracked for unobserve at
     * ON_DESTROY.
     */
    fun observeOptionIndex(jsPropertyToObserve: String): String {
        return viewObserveIndexOptionsDispatchAction(jsPropertyToObserve, options)
    }
}
