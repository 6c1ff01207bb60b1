/*
 * Option screen with one option group bound under the key "optionSelect", followed by the next and
 * cancel buttons. It declares no fields of its own, and its binding list matches several sibling
 * option screens.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

class CompletedPreviousStudyViewObservable internal constructor(tortaRenViewModel: TortaRenViewModel)
    : OptionViewObservable(tortaRenViewModel) {

    override fun getInitialObservables(): List<String> = listOf(
                observeOptions("optionSelect"),
                observeNextButton(),
                observeCancelButton()
        )
}
