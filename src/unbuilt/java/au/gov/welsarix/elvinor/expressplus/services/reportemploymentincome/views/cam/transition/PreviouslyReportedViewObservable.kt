/*
 * Builds the content of the previously-reported transition screen from values observed under the
 * TRANSITION_PREVIOUSLY_REPORTED keys. A single observed map drives everything. Up to two earlier
 * income reports become paragraphs shown through messageObservable, and the number of reports
 * picks the label that goes with the select input to observeOptionList. Every label comes from a
 * string resource filled with the employer name, the view model's start and end dates, or both.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.transition

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList
import app.mapping.asMutableMap

class PreviouslyReportedViewObservable(val viewModel: MiraVikIncomeViewModel, private val context: Context):
        AbstractOptionListViewObservable(viewModel, context) {
    var observableState = ButtonModel()

    /**
     * The lambda receives a map keyed by the left-hand names, and that map may be null. Each read
     * falls back to a default when a value is missing or has the wrong type: blank text, false, or
     * skipping the section.
     */
    override fun getObservableIds(): List<String?> {
        return listOf(observeMap(hashMapOf(
                "employerName" to "TRANSITION_PREVIOUSLY_REPORTED.employerName",
                "isCustomer" to "TRANSITION_PREVIOUSLY_REPORTED.isCustomer",
                "previousIncomes" to "TRANSITION_PREVIOUSLY_REPORTED.previousIncomes",
                "previouslyReportedSelectInput" to "TRANSITION_PREVIOUSLY_REPORTED.previouslyReportedSelectInput"
        )) {
            val employerName = it?.get("employerName") as? String ?: ""
            val isCustomer = it?.get("isCustomer") as? Boolean ?: false

            // This is the label used when there are no earlier reports. The loop below overwrites
            // it, so afterwards it matches the report count: none keeps T306, one gives T302, and
            // two or more give T303.
            var labelContinueText = (formatLabelWithArgs(R.string.T306,
                    employerName,
                    formatShortDate(viewModel.startDate),
                    formatDate(viewModel.endDate)))
            val previousIncomes = it?.get("previousIncomes")?.asMapList()
            previousIncomes?.let { map ->
                val resultBuilder = StringBuilder()
                // only the first two reports are shown
                for (report in map.withIndex()) {
                    // Example: with three reports, index 0 adds the first paragraph and sets T302.
                    // Index 1 adds the second paragraph and switches to T303. Index 2 matches no
                    // branch, so two paragraphs are built and the label stays T303.
                    when (report.index) {
                        0 -> {
                            labelContinueText = getFormattedLabel(R.string.T302)
                            val date = report.value["date"] as? String ?: ""
                            val amount = report.value["amount"] as? String ?: ""
                            var reportFirstText = (formatLabelWithArgs(R.string.T300,
                                    formatDate(date),
                                    amount,
                                    employerName))
                            resultBuilder.append("$reportFirstText\n\n")
                        }
                        1 -> {
                            labelContinueText = getFormattedLabel(R.string.T303)
                            val date = report.value["date"] as? String ?: ""
                            val amount = report.value["amount"] as? String ?: ""
                            // The second report's amount is joined with whose income it is, chosen
                            // by the isCustomer flag, and passed as a single format argument.
                            val ownOrPartner = if (isCustomer) "you" else "your partner"
                            val flowsTo = "$amount $ownOrPartner"
                            var reportSecondText = (formatLabelWithArgs(R.string.T301,
                                    formatDate(date),
                                    flowsTo))
                            resultBuilder.append("$reportSecondText\n\n")
                        }
                    }
                }

                // Each paragraph ends with a blank line, so the markdown treats them as separate
                // paragraphs. The message is set whenever the list is present, even if it holds no
                // reports.
                val bulletPoints = resultBuilder.toString()
                showMessage(bulletPoints)
            }

            // This runs after the reports loop because it needs the final labelContinueText. If
            // the select input is absent, no option list is observed.
            val previouslyReportedList = it?.get("previouslyReportedSelectInput")?.asMutableMap()
            previouslyReportedList?.let {
                observeOptionList(
                        it,
                        labelContinueText,
                        optionList
                )
            }

        })
    }

    /**
     * Receives the report text built in the observer and is created with the view model's
     * jsEngine.
     */
    val messageObservable = DhsMarkdownMessageViewModel(viewModel.jsEngine)

    /**
     * Fills a label resource with the short start date and the full end date, the same two dates
     * the default T306 label uses after the employer name.
     */
    private fun getFormattedLabel(firstArg: Int): String {
        return formatLabelWithArgs(firstArg,
                formatShortDate(viewModel.startDate),
                formatDate(viewModel.endDate))
    }

    // make use of the messageObservable to display the appropriate content message
    private fun showMessage(message: String) {
        // Renders the text in the info colour, resolved through the context held by this
        // observable.
        messageObservable.setMarkdown(message, context, R.color.bt_info_color)
    }
}
