/*
 * Binds the periods screen of the student start-up loan flow: an option selector, a text message
 * box, a closed-periods button bound through the dispatch-action helper, and next and cancel. The
 * general OptionViewObservable is named in full so it does not clash with the same-named class in
 * this package.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan

import android.content.Context
import androidx.core.content.ContextCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * binds messages from the viewModel js state for the periods screen of the student start up loan flow
 */
class PeriodsScreenViewObservable(private val context: Context,
                                  tortaRenViewModel: TortaRenViewModel)
    : au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.OptionViewObservable(tortaRenViewModel) {

    /**
     * The colour is resolved from the context once, when the object is built, so the context must
     * be ready at construction.
     */
    val messageBox = TextMessageViewModel(
            ContextCompat.getColor(context, R.color.bt_elvinor_blue),
            dispatcher = tortaRenViewModel.mainDispatcher)


    val closedPeriodsButton = ButtonModel()

    override fun getObservableNames(): List<String> = listOf(
            viewObserveOptions("optionSelect"),
            viewObserveMessageBox(context, "messageBox", messageBox),
            viewObserveButtonDispatchAction("closedPeriodsButton", closedPeriodsButton),
            viewObserveNextButton(),
            viewObserveCancelButton()
    )
}
