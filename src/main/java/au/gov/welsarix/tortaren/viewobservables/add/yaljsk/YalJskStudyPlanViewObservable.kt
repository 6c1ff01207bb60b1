/*
 * Connects a study-plan option screen to the shared view model through a banner message box under
 * "banner", an option list, and next and cancel buttons.
 */
package au.gov.welsarix.tortaren.viewobservables.add.yaljsk

import android.content.Context

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable
import au.gov.welsarix.widget.models.TextMessageViewModel

class YalJskStudyPlanViewObservable(context: Context, tortaRenViewModel: TortaRenViewModel) :
        OptionViewObservable(tortaRenViewModel) {

    /**
     * Kept as a field because the banner observation needs a Context when the list is built.
     */
    private val context = context
    /**
     * Public message model handed to the "banner" observation.
     */
    val bannerMessage = TextMessageViewModel()

    override fun getInitialObservables(): List < String > = listOf(
    viewObserveMessageBox(context, "banner", bannerMessage),
    observeOptions("optionSelect"),
    observeNextButton(),
    observeCancelButton()
    )
}
