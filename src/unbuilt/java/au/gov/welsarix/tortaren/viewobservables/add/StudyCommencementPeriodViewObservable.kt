/*
 * Option screen with an option group and next and cancel buttons. Its protected constructor passes
 * null to OptionViewObservable instead of a view model.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

class StudyCommencementPeriodViewObservable protected constructor() : OptionViewObservable(null) {

    override fun getInitialObservables(): List<String> = listOf(
                observeOptions("optionSelect"),
                observeNextButton(),
                observeCancelButton()
        )
}
