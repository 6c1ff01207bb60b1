/*
 * Connects a previous-period part-time option screen to the shared view model by observing an
 * option list and the next and cancel buttons.
 */
package au.gov.welsarix.tortaren.viewobservables.add.yaljsk

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

class YalJskPartTimeDuringPreviousPeriodViewObservable(tortaRenViewModel: TortaRenViewModel)
    : OptionViewObservable(tortaRenViewModel)
{

    /**
     * Each entry is the String returned by one inherited helper.
     */
    override fun getInitialObservables(): List<String> = listOf(
        observeOptions("optionSelect"),
        observeNextButton(),
        observeCancelButton()
    )
}
