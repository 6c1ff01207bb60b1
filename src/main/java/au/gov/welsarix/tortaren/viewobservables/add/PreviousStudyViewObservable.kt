/*
 * Option screen that binds an option group under "optionSelect", then the next and cancel buttons,
 * and declares no fields of its own.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

class PreviousStudyViewObservable internal constructor(tortaRenViewModel: TortaRenViewModel)
    : OptionViewObservable(tortaRenViewModel) {

    override fun getInitialObservables(): List<String> = listOf(
                observeOptions("optionSelect"),
                observeNextButton(),
                observeCancelButton()
        )
}
