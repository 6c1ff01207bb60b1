/*
 * Shows the view model's "text" value as markdown with clickable links and connects the
 * "bookButton" property to a button action model.
 */
package au.gov.welsarix.elvinor.ccm.viewappointment

import android.content.Context
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.widget.markwon.linkServicesAustralia
import au.gov.welsarix.widget.markwon.handleUrlClick
import au.gov.welsarix.widget.markwon.linkifyPhoneNumbers
import au.gov.welsarix.widget.markwon.openUrl
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class ViewAppointmentViewObservable(private val context: Context, viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

    override val propertiesToObserve: List<String> get() {
        return listOf(
            viewObserve("text") { text: String? ->
                text?.let {
                    // The text first gets its service links and then its phone numbers linkified.
                    // Clicks on URLs containing "tel:" go to openUrl, and all other URLs go to
                    // handleUrlClick.
                    markdownObservable.update(
                        context,
                        linkifyPhoneNumbers(linkServicesAustralia(it)),
                        { url ->
                            if (url.contains("tel:")) {
                                openUrl(url, context)
                            } else {
                                handleUrlClick(url, context)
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
