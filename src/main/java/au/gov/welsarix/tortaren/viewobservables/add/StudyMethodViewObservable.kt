package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

class StudyMethodViewObservable internal constructor(tortaRenViewModel: TortaRenViewModel)
    : OptionViewObservable(tortaRenViewModel) {

    /**
     * Recomputed on every read, because this is a getter rather than a stored list.
     */
    override fun getInitialObservables(): List<String> = listOf(
                observeOptions("optionSelect"),
                observeNextButton(),
                observeCancelButton()
        )
}
