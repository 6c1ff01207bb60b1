/*
 * Supplies the no-further-assistance screen's content from the transition view model.
 * getObservableIds registers three keys. The content string is rendered as markdown into
 * markdownObservable, the infoBox map becomes styledText as a blue message box, and the finish
 * button is tied to dispatchAction(). Both renderers use the context given at construction.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.nofurtherassistance

import android.content.Context
import android.text.Spanned
import app.models.MessageBoxViewItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.colorOf
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.centrelinkexpressplus.R

class NoFurtherAssistanceViewObservable(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
    val context: Context
) : AbstractTransitionToJobseekerViewObservable(transitionToJobseekerViewModel) {

    val markdownObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

    /**
     * Only updateInfoBox assigns this, and it stays null until an infoBox map with a String
     * "value" entry arrives.
     */
    var styledText:MessageBoxViewItem? = null
        private set

    /**
     * Renders the map's "value" entry as markdown into a message box in Elvinor blue, replacing
     * any earlier styledText.
     */
    fun updateInfoBox(value: Map<String, Any>?) {
        // A null map, a missing key or a non-String value returns early and keeps the previous
        // styledText. For example, a map of "value" to 5 changes nothing, while "value" to
        // "**Hi**" produces a new item.
        val input = value?.get("value") as? String ?: return
        val charSequence: Spanned = DhsMarkdown.MarkdownRenderer.render(context, input)
        styledText = MessageBoxViewItem(
            colour = context.colorOf( R.color.bt_elvinor_blue),
            message = charSequence)
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("noFurtherAssistance.content") { content: String? ->
                markdownObservable.render(context, content)
            },
            viewObserve("noFurtherAssistance.infoBox") { infoBox: Map<String, Any>? ->
                updateInfoBox(infoBox)
            },
            viewObserveButtonDispatchAction("noFurtherAssistance.finishButton", dispatchAction())
            )
    }
}
