/*
 * Exposes the payment-finder screen's content keys to its layout. getObservableIds registers three
 * keys. paymentFinder.content is rendered as markdown into markdownObservable,
 * paymentFinder.infoBox becomes a blue message box held in styledText, and
 * paymentFinder.finishButton becomes a button that dispatches dispatchAction().
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.paymentfinder

import android.content.Context
import android.text.Spanned
import app.models.MessageBoxViewItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.colorOf
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.centrelinkexpressplus.R

class PaymentFinderViewObservable(transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
                                  val context: Context
) : AbstractTransitionToJobseekerViewObservable(transitionToJobseekerViewModel) {
    /**
     * Null until the first non-null infoBox map arrives, and only updateInfoBox assigns it.
     */
    var styledText:MessageBoxViewItem? = null
        private set
    val markdownObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

    fun updateInfoBox(value: Map<String, Any>?) {
        value?.let {
            // A null map skips this block and leaves styledText unchanged. Otherwise the entry is
            // cast with as String, so a map with no "value" entry, or with a non-String one,
            // throws here instead of returning.
            val input = it["value"] as String
            val charSequence: Spanned = DhsMarkdown.MarkdownRenderer.render(context, input)
            // Each call builds a new item, replacing the earlier one.
            styledText = MessageBoxViewItem(
                colour = context.colorOf( R.color.bt_elvinor_blue),
                message = charSequence)
        }
    }

    override fun getObservableIds(): List<String> {
        return listOf(viewObserve("paymentFinder.content"){ content: String? ->
            markdownObservable.render(context, content)
        },
            viewObserve("paymentFinder.infoBox")
            { infoBox: Map<String, Any>? ->
                updateInfoBox(infoBox)
            }
            ,viewObserveButtonDispatchAction("paymentFinder.finishButton", dispatchAction()))
    }
}
