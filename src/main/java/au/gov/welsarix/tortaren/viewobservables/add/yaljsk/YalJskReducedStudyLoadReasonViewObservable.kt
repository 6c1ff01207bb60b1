/*
 * Connects a reduced study-load reason option screen to the shared view model by observing an
 * option list and the next and cancel buttons.
 */
package au.gov.welsarix.tortaren.viewobservables.add.yaljsk

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

class YalJskReducedStudyLoadReasonViewObservable(tortaRenViewModel: TortaRenViewModel) :
    OptionViewObservable(tortaRenViewModel) {

    /**
     * Each list entry is the String returned by one inherited observe helper.
     */
    override fun getInitialObservables(): List<String> {
        return listOf(
            observeOptions("optionSelect"),
            observeNextButton(),
            observeCancelButton()
        )
    }
}
