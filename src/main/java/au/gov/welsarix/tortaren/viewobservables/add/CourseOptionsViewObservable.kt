/*
 * Option screen that shows a markdown message box under the option group, followed by next and
 * cancel. The message box is rendered with the context passed to the constructor.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
class CourseOptionsViewObservable internal constructor(private val context: Context, tortaRenViewModel: TortaRenViewModel)
    : OptionViewObservable(tortaRenViewModel) {

    /**
     * The context is held as a private field so that getInitialObservables can pass it to the
     * message-box binding.
     */
    val messageBox = MessageLiveData()

    override fun getInitialObservables(): List<String> = listOf(
                observeOptions("optionSelect"),
                viewObserveMarkDownMessageBox("messageBox", messageBox, context),
                observeNextButton(),
                observeCancelButton()
        )
}
