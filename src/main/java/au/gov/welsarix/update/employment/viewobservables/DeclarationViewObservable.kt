/*
 * Declaration step whose accept and decline buttons reuse the inherited Next and Cancel buttons,
 * plus a fixed markdown declaration rendered once with the given context.
 */
package au.gov.welsarix.update.employment.viewobservables

import android.content.Context
import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

class DeclarationViewObservable(val context: Context, updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel) : NextCancelViewObservable(
    updateEmploymentStatusViewModel
) {
    /**
     * Markdown source whose "* " lines render as a bulleted list.
     */
    private val declarationText = """I declare and understand that:


* the information I have provided is complete and correct.
* giving false or misleading information is a serious offence.
* Elvinor can make relevant enquiries to make sure I receive the correct entitlement.

"""

    /**
     * Rendered once at construction, because the text never depends on JS engine state.
     */
    val markdownText = DhsMarkDownTextViewObservable().apply {
        update(context, declarationText)
    }

    /**
     * Registers acceptButton against nextButton and declineButton against cancelButton.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveButtonDispatchAction("acceptButton", nextButton),
            viewObserveButtonDispatchAction("declineButton", cancelButton)
        )
    }
}
