/*
 * Binds a terms-and-conditions screen: two markdown message boxes, a markdown text block and a
 * close button, each registered under a string key by getInitialObservables. The screen registers
 * no next button. Its only button reuses the inherited cancelButtonViewModel under the key
 * "closeButton".
 */
package au.gov.welsarix.tortaren.viewobservables.common

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
class SslTermsAndConditionObservable(
    val context: Context,
    tortaRenViewModel: TortaRenViewModel
) : NextCancelViewObservable(tortaRenViewModel) {

    /**
     * The terms and note boxes are separate instances, so each key gets its own content.
     */
    val termsMessageBox = MessageLiveData()
    val noteMessageBox = MessageLiveData()
    val markdownText = DhsMarkDownTextViewObservable()

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveMarkDownMessageBox("messageBoxTerms", termsMessageBox, context),
            viewObserveMarkDownMessageBox("messageBoxNote", noteMessageBox, context),
            viewObserveMarkDownTextDispatchAction("markdown", markdownText, context),
            viewObserveButtonDispatchAction("closeButton", cancelButtonViewModel)
        )
    }
}
