package au.gov.welsarix.tortaren.viewobservables.remove

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable
import core.app.base.ui.model.MessageLiveData

/**
 * Unlike the other observables here, the view model comes before the context, so positional
 * callers must keep that order.
 */
class RemoveCourseViewObservable(
    tortaRenViewModel: TortaRenViewModel,
    val context: Context
) : OptionViewObservable(tortaRenViewModel) {

    val bannerMessageBox = MessageLiveData()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveMarkDownMessageBox("banner", bannerMessageBox, context),
            observeOptions("optionSelect"),
            observeDefaultNextButton(),
            observeCancelButton()
        )
    }
}
