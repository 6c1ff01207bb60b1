package au.gov.welsarix.elvinor.ccm.viewappointment

import android.content.Context
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.widget.markwon.addLinks
import au.gov.welsarix.widget.markwon.handleUrlClick
import au.gov.welsarix.widget.markwon.linkifyPhoneNumbers
import au.gov.welsarix.widget.markwon.openUrl
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import mobile.app.core.ui.action.ActionHandler

class ViewAppointmentViewObservable(private val context: Context, viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("text") { text ->
                text?.let {
                    markdownObservable.renderMarkdown(
                        context,
                        it.addLinks().linkifyPhoneNumbers(),
                        { url ->
                            if (url.contains("tel:")) {
                                url.openUrl(context)
                            } else {
                                url.handleUrlClick(context)
                            }
                        })
                }
            },
            viewObserveButtonDispatchAction("bookButton", bookButtonAction)
        )
    }

    val markdownObservable = DhsMarkDownTextViewObservable()

    val bookButtonAction: ActionHandler = ActionHandler()
}
