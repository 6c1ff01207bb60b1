/*
 * Binds a remove-course screen: a markdown banner, an option selector from OptionViewObservable,
 * and next and cancel buttons.
 */
package au.gov.welsarix.tortaren.viewobservables.remove

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
/**
 * Takes the view model before the context, so positional callers must pass them in this order.
 */
class RemoveCourseViewObservable(
    tortaRenViewModel: TortaRenViewModel,
    val context: Context
) : OptionViewObservable(tortaRenViewModel) {

    val bannerMessageBox = MessageLiveData()

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveMarkDownMessageBox("banner", bannerMessageBox, context),
            observeOptions("optionSelect"),
            observeNextButton(),
            observeCancelButton()
        )
    }
}
