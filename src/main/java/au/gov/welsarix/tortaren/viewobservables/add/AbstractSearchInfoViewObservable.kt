/*
 * Builds a next/cancel screen that shows a block of markdown text above the inherited next and
 * cancel buttons. The markdown model is bound under the key "informationText" and rendered with
 * the context passed to the constructor.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

class AbstractSearchInfoViewObservable internal constructor(private val context: Context,
                                                            tortaRenViewModel: TortaRenViewModel)
    : NextCancelViewObservable(tortaRenViewModel) {

    val informationText = DhsMarkDownTextViewObservable()

    /**
     * Returns one entry per binding, in the order text, next, cancel. The context is kept as a
     * private field only so this call can pass it to the markdown binding.
     */
    override fun getInitialObservables(): List<String> = listOf(
                viewObserveMarkDownTextDispatchAction("informationText", informationText, context),
                observeNextButton(),
                observeCancelButton()
        )

}
