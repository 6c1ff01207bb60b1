package au.gov.welsarix.tortaren.viewobservables.add

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable
import common.app.base.ui.messages.MessageLiveData

class CourseOptionsViewObservable internal constructor(private val context: Context, tortaRenViewModel: TortaRenViewModel)
    : OptionViewObservable(tortaRenViewModel) {

    val messageBox = MessageLiveData()

    /**
     * Keys come in this order: options, then the markdown message box given the stored context,
     * then Next and Cancel.
     */
    override val initialObservables: List<String>
        get() = listOf(
                observeOptions("optionSelect"),
                viewObserveMarkDownMessageBox("messageBox", messageBox, context),
                observeNextButton(),
                observeCancelButton()
        )
}
