/*
 * Adds a selection list model and binds it to a caller-chosen JS property through the
 * index-options dispatch helper. This comes on top of the next and cancel buttons it inherits.
 */
package au.gov.welsarix.tortaren.viewobservables

import au.gov.welsarix.tortaren.TortaRenViewModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
abstract class OptionViewObservable(
    tortaRenViewModel: TortaRenViewModel
) : NextCancelViewObservable(tortaRenViewModel) {

    internal val optionsViewModel = IndexListOptionState()

    fun observeOptions(jsPropertyToObserve: String) =
        viewObserveIndexOptionsDispatchAction(jsPropertyToObserve, optionsViewModel)

}
