/*
 * Drives the employer summary screen from one view-model key,
 * STP_CONFIRM_EMPLOYER_SUMMARY.employerNames. When a non-null list arrives, it renders the names
 * as a markdown bullet list and picks a singular or plural heading and body. Link callbacks in the
 * heading are routed to openUrlConfirmDialog. The title is set once, at construction.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.confirmemployersummary

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.res.ColorIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.shared.core.ui.text.DhsTextHolder
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.widget.markwon.openUrlConfirmDialog
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

/**
 * View Observable for Confirm Employer Summary in STP.
 *
 */
class ConfirmEmployerSummaryViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractNextCancelViewObservable(viewModel, context) {

    /**
     * The instance is kept for the binding to read, and only its content changes, through update
     * in setEmployerNames.
     */
    var headingText = DhsMarkDownTextViewObservable()
        private set
    val titleObservable = DhsTextHolder(ColorIds.titleText).apply {
        // Both modes use the same title
        setText(
            getStringResource(
                if (viewModel.isEditing) StringIds.confirmEmployerSummaryTitle
                else StringIds.confirmEmployerSummaryTitle
            )
        )
    }

    var employerListText = DhsMarkDownTextViewObservable()
        private set

    /**
     * More than one name selects the plural heading and body. A single name, or an empty list,
     * selects the singular pair; for example, two names give the plural text. The blank line keeps
     * the heading and body as separate markdown paragraphs.
     */
    private fun buildHeading(employerNames: List<String>) = buildString {
        if (employerNames.size > 1) {
            append(getStringResource(StringIds.confirmEmployersHeading) + "\n\n")
            append(getStringResource(StringIds.confirmEmployersBody))
        } else {
            append(getStringResource(StringIds.confirmEmployerHeading) + "\n\n")
            append(getStringResource(StringIds.confirmEmployerBody))
        }
    }

    private fun setEmployerNames(employerNames: List<String>) {
        employerListText.update(context, buildString {
            employerNames.forEach {
                // Each name becomes a list item followed by a blank line, so [A, B] yields " *
                // A\n\n * B\n\n", and an empty list yields an empty string.
                append(" * $it\n\n")
            }
        })
        // The trailing lambda passes its argument, together with the dialog's string ids, to
        // openUrlConfirmDialog.
        headingText.update(context, buildHeading(employerNames)) {
            openUrlConfirmDialog(
                StringIds.linkDialogMessage, StringIds.linkDialogTitle,
                StringIds.linkDialogConfirm, StringIds.linkDialogCancel, it, context
            )
        }
    }

    override fun getObservableIds(): List<String> = listOf(
            viewObserve("STP_CONFIRM_EMPLOYER_SUMMARY.employerNames") { employerNames: List<String>? ->
                employerNames?.let {
                    // A null value is ignored, so any earlier list and heading stay on screen.
                    setEmployerNames(employerNames)
                }
            }
        )
}
