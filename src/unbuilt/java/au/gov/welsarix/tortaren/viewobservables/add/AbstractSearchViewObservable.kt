package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import common.app.base.ui.fields.ActionHandler

abstract class AbstractSearchViewObservable(tortaRenViewModel: TortaRenViewModel) : AbstractTortaRenViewObservable(tortaRenViewModel) {

    /**
     * Created once per instance, so every read of the subclasses' observables sees the same
     * handler.
     */
    val searchState = ActionHandler()
}
