/*
 * Drives the excuse question screen. Construction renders the intro markdown and passes
 * renderMarkdown a callback that shows an explanatory dialog. getObservableIds registers observers
 * for a select input and two boolean flags. When a flag arrives as true, the shared
 * messageMarkdown is replaced with the injury or sick text; false or null leaves the last message
 * shown.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.excusequestion

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockExcuseQuestionViewObservable(
    viewModel: MiraVikIncomeViewModel,
    val context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    val selectInputObservable = DhsMarkdownMessageViewModel(viewModel.getMessageSource())
    val introMarkdown = DhsMarkDownTextViewObservable()
    val messageMarkdown = DhsMarkDownTextViewObservable()

    init {
        // Each of the three strings is followed by a blank line, so the dialog text ends with two
        // trailing newlines. The text is built once, at construction, and reused every time the
        // dialog is shown.
        val dialogDescription =
            "${getStringResource(R.string.T325)}\n\n" +
            "${getStringResource(R.string.T326)}\n\n" +
            "${getStringResource(R.string.T327)}\n\n"


        // The lambda is not run here. renderMarkdown receives it, and the dialog, with T3 passed
        // to the builder and T324 as its title, appears only when that callback is invoked. It
        // uses the context captured at construction.
        introMarkdown.renderMarkdown(context, getStringResource(R.string.T321)) {
            DhsDialog.Companion.builder(R.string.T3)
                .title(R.string.T324)
                .message(dialogDescription)
                .show(context)
        }
    }

    /**
     * This is a function, so every call builds a new list and sets up the observers again.
     */
    override fun getObservableIds(): List<String> =
        listOf(
            observeSelectInput(
                "ROADBLOCK_EXCUSE_QUESTION.selectInput",
                "",
                getOptionList()
            ),
            viewObserve("ROADBLOCK_EXCUSE_QUESTION.displayInjuryMessage") { display: Boolean? ->
                if (display == true) {
                    // Only a value of exactly true changes the message. The markdown is rendered
                    // first and the result is passed to setPlainText.
                    messageMarkdown.setPlainText(
                        DhsMarkdown.MarkdownRenderer.render(
                            context,
                            getStringResource(R.string.T323)
                        )
                    )
                }
            },
            viewObserve("ROADBLOCK_EXCUSE_QUESTION.displaySickMessage") { display: Boolean? ->
                if (display == true) {
                    // This writes the same messageMarkdown as the injury branch. If both flags
                    // become true, whichever update is delivered last decides the shown text.
                    messageMarkdown.setPlainText(
                        DhsMarkdown.MarkdownRenderer.render(
                            context,
                            getStringResource(R.string.T322)
                        )
                    )
                }
            }
        )
}
