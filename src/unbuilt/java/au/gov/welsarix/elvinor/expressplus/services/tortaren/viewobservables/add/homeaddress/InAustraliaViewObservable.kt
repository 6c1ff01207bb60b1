/*
 * Shows up to three markdown message boxes filled from the view's messageBoxes list, alongside
 * option, next and cancel bindings from the option base class.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.homeaddress

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.OptionViewObservable

class InAustraliaViewObservable(
        tortaRenViewModel: TortaRenViewModel,
        val context: Context):
        OptionViewObservable(tortaRenViewModel) {

    /**
     * The three boxes are filled by list index 0, 1 and 2 in observeMessageBoxes.
     */
    val firstMessageBox = DhsMarkdownMessageViewModel(tortaRenViewModel.getJsEngine())
    val secondMessageBox = DhsMarkdownMessageViewModel(tortaRenViewModel.getJsEngine())
    val thirdMessageBox = DhsMarkdownMessageViewModel(tortaRenViewModel.getJsEngine())

    /**
     * Returns the id from viewObserve so it can sit in getObservableIds; entries past index 2 are
     * ignored, a shorter list leaves the remaining boxes as they were, and a null list changes
     * nothing.
     */
    fun observeMessageBoxes(jsPropertyToObserve: String): String =
            viewObserve(jsPropertyToObserve, getDeepOption()) { messageBoxList ->
                if (messageBoxList != null) {
                    messageBoxList.forEachIndexed { index, value ->
                        when (index) {
                            0 -> {
                                updateMarkDownMsgBox(value, firstMessageBox, context)
                            }
                            1 -> {
                                updateMarkDownMsgBox(value, secondMessageBox, context)
                            }
                            2 -> {
                                updateMarkDownMsgBox(value, thirdMessageBox, context)
                            }
                        }
                    }
                }
            }

    override fun getObservableIds() = listOf(
            observeMessageBoxes("messageBoxes"),
            viewObserveOption("optionSelect"),
            viewObserveNextButton(),
            viewObserveCancelButton())
}
