/*
 * Shows the employer names observed under STP_CONFIRM_EMPLOYER_SUMMARY.employerNames as a markdown
 * bullet list, under a bold heading. A message below the list uses different wording for one name
 * than for several. getObservableIds registers the single observer, and each non-null list
 * rebuilds both the names text and the message.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.confirmemployersummary

import android.content.Context

import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showConfirmDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * see ConfirmEmployerViewObservable.kt for comments
 */
class ConfirmEmployerSummaryViewObservable(viewModel: MiraVikIncomeViewModel, private val context: Context)
    : AbstractNextCancelViewObservable(viewModel, context) {

    var messageText: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()
        private set
    val headingText: DhsLabelObservable
    var namesText: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()
        private set


    /**
     * The heading is set once at construction and does not change with the observed names.
     */
    init {
        headingText = DhsLabelObservable(R.style.bt_body_bold)
        headingText.optionalLabel = getString(R.string.T33)
    }

    override fun getObservableIds(): List<String> {
        // A null list is ignored, so the previously rendered names and message stay in place.
        val obv = viewObserve("STP_CONFIRM_EMPLOYER_SUMMARY.employerNames") { values: List<String>? ->
            values?.let { it ->
                initEmployerName(it)
            }
        }
        return listOf(obv)
    }

    private fun initEmployerName(names: List<String>) {
        val buffer = StringBuilder()
        names.forEach { e -> buffer.append(" * $e\n\n") }
        namesText.renderText(context, buffer.toString())

        // The render callback passes its argument to the dialog builder along with a fixed title,
        // message and button labels, then shows the confirmation dialog.
        messageText.renderMarkdown(context, buildMessage(names)) {
            val details = BrowserConfirmDialogDetails.Builder(context, it)
                .setMessage(R.string.T32)
                .setTitle(R.string.T15)
                .setOkButtonLabel(R.string.T3)
                .setCancelButtonLabel(R.string.T6).build()
            showConfirmDialog(details)
        }
    }

    private fun buildMessage(names: List<String>): String {
        val buffer = StringBuilder()
        // Two or more names select the plural pair of strings. One name, and also an empty list,
        // select the singular pair. In both cases the two strings are joined by a blank line.
        if (names.size > 1) {
            buffer.append(getString(R.string.T36) + "\n\n")
            buffer.append(getString(R.string.T38))
        } else {
            buffer.append(getString(R.string.T35) + "\n\n")
            buffer.append(getString(R.string.T37))
        }
        return buffer.toString()
    }
}
