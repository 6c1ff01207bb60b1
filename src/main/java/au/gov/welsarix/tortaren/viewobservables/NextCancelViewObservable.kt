/*
 * Adds next and cancel button models on top of the base observable and binds them to the
 * "nextButton" and "cancelButton" JS properties. Each observe call returns the id of its
 * observation.
 */
package au.gov.welsarix.tortaren.viewobservables

import au.gov.welsarix.tortaren.TortaRenViewModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
abstract class NextCancelViewObservable(
    tortaRenViewModel: TortaRenViewModel
) : AbstractTortaRenViewObservable(tortaRenViewModel) {
    internal val nextButtonViewModel = ActionHandler()
    internal val cancelButtonViewModel = ActionHandler()

    fun observeNextButton(onNextClicked: (() -> Unit)? = null): String {
        return viewObserveButtonDispatchAction("nextButton", nextButtonViewModel) {
            // The optional callback runs only when one was given; otherwise the dispatch happens
            // with no local action.
            onNextClicked?.also { onNextClicked.invoke() }
        }
    }

    fun observeCancelButton(): String {
        return viewObserveButtonDispatchAction("cancelButton", cancelButtonViewModel)
    }
}
