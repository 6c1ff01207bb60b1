/*
 * Binds the remove-course screen to its state: a markdown banner, an option selector, and next and
 * cancel buttons. Each binding comes from a helper inherited from the shared OptionViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.remove

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.OptionViewObservable

class RemoveCourseViewObservable(tortaRenViewModel: TortaRenViewModel, private val context: Context) :
        OptionViewObservable(tortaRenViewModel) {

    val messageBox = DhsMarkdownMessageViewModel(tortaRenViewModel.mainDispatcher)

    override fun getObservableNames(): List<String> {
        // Each helper call gives one String, so this list always has four entries. The quoted
        // names are the state properties being watched.
        return listOf(
                viewObserveMarkDownMessageBox("banner", messageBox, context),
                viewObserveOptions("optionSelect"),
                viewObserveNextButton(),
                viewObserveCancelButton()
                )
    }
}
