/*
 * Backs the income type screen with an option list bound to the
 * NOTIFICATION_INCOME_TYPE.selectInput key, plus a help link that shows a dialog when tapped. The
 * help text is built once, at construction, as markdown from two heading and body string pairs.
 * Each time the dialog is opened, that text is rendered again.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters

import android.content.Context
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

class IncomeTypeViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    val markdownObservable = DhsMarkDownTextViewObservable()

    init {
        // Each heading is wrapped in ** for bold and followed by a blank line, so the heading and
        // body become separate paragraphs. The click lambda below captures this buffer, so
        // anything appended later would also appear in the dialog.
        val buffer = StringBuilder()
        buffer.append("**")
                .append(getStringResource(R.string.income_type_help_first_heading))
                .append("** \n\n")
                .append(getStringResource(R.string.income_type_help_first_body))
                .append("\n\n")
        buffer.append("**")
                .append(getStringResource(R.string.income_type_help_second_heading))
                .append("** \n\n")
                .append(getStringResource(R.string.income_type_help_second_body))
                .append("\n\n")
        // Tapping the rendered text opens a dialog with the help content built above
        markdownObservable.update(context, getStringResource(R.string.income_type_help_link)) {
            val dialogBuilder = DhsDialog.createCustom(R.string.income_type_help_dialog)
            dialogBuilder.setTitleResId(R.string.income_type_help_title)
            dialogBuilder.setMessageSpanned(DhsMarkdown.toMarkdown(context, buffer.toString()))
            dialogBuilder.build(context)
        }
    }

    /**
     * Only one key is observed here; the choices come from the base class's optionList.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            observeOptionList(
                "NOTIFICATION_INCOME_TYPE.selectInput",
                "",
                optionList
            )
        )
    }
}
