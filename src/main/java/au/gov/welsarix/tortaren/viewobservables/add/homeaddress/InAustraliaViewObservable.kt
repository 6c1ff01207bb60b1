/*
 * Adds up to three markdown message boxes to the shared option screen binding, next to option
 * selection and the next and cancel buttons.
 */
package au.gov.welsarix.tortaren.viewobservables.add.homeaddress

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

class InAustraliaViewObservable(
    tortaRenViewModel: TortaRenViewModel, val context: Context
) : OptionViewObservable(tortaRenViewModel) {

    val firstMessageBox = MessageLiveData()
    val secondMessageBox = MessageLiveData()
    val thirdMessageBox = MessageLiveData()

    /**
     * List items fill the boxes by position: item 0 goes to the first box, 1 to the second and 2
     * to the third. Items past the third are ignored, and a null or shorter list leaves the other
     * boxes as they were. Returns the key from viewObserve for getInitialObservables.
     */
    fun viewObserveMessageBoxes(jsPropertyToObserve: String): String {

        return viewObserve(
            jsPropertyToObserve, deepOption
        ) { list: List<Map<String, Any>>? ->
            list?.withIndex()?.forEach { (i, item) ->
                when (i) {
                    0 -> updateMarkDownMsgBox(item, firstMessageBox, context)
                    1 -> updateMarkDownMsgBox(item, secondMessageBox, context)
                    2 -> updateMarkDownMsgBox(item, thirdMessageBox, context)
                }
            }
        }
    }

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveMessageBoxes("messageBoxes"),
            observeOptions("optionSelect"),
            observeNextButton(),
            observeCancelButton(),
        )
    }
}
