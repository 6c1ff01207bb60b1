/*
 * Backs the income type screen. It offers one single-choice list keyed to the notification income
 * type input. It also renders an intro line of markdown whose callback shows a dialog of tips.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class IncomeTypeViewObservable(viewModel: MiraVikIncomeViewModel, context: Context)
    : AbstractOptionListViewObservable(viewModel, context) {

    val markdownObservable = DhsMarkDownTextViewObservable()

    init {
        // The tip alternates bold headings with plain paragraphs, and each blank line from the
        // double newline starts a new markdown paragraph.
        val tip = StringBuilder()
        tip.append("**${getString(R.string.T489)}** \n\n")
                .append("${getString(R.string.T490)}\n\n")
                .append("**${getString(R.string.T491)}** \n\n")
                .append("${getString(R.string.T492)}\n\n")
        // The dialog content is rendered from the tip built above, so the tip is complete before
        // this callback can run.
        markdownObservable.renderMarkdown(context, getString(R.string.T488)) {
            DhsDialog
                    .title(R.string.T3)
                    .button(R.string.T570)
                    .content(DhsMarkdown.render(context, tip.toString()))
                    .show(context)
        }
    }

    /**
     * The option is given an empty string as its label.
     */
    override fun getObservableIds(): List<String> =
            listOf(singleOption("NOTIFICATION_INCOME_TYPE.selectInput", "", getOptions()))
}
