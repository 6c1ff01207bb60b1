/*
 * Base class for search screens that gives every subclass one public button model, searchState.
 * RemoteSearchViewObservable passes this model to its next-button binding.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
abstract class AbstractSearchViewObservable(tortaRenViewModel: TortaRenViewModel) : AbstractTortaRenViewObservable(tortaRenViewModel) {

    val searchState = ActionHandler()
}
