/*
 * Drives the previously-reported screen by observing four keys as one map. Each time that map
 * arrives, it rebuilds a summary message and the select input's label. The label starts as an
 * employer message with the reporting-period dates and is replaced according to how many previous
 * incomes exist. The income text is posted through messagePresenter. Only after that is the label
 * pushed to the select input with the parent class's option list, so the input shows the label
 * chosen on that pass.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import common.lib.core.design.resources.MessageType
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import common.lib.core.ui.helpers.asIterable
import common.app.base.ui.conversion.asMap
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.shared.core.ui.text.MessageLiveData

/**
 * Custom Observable Class
 */
class PreviouslyReportedViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Keeps the constructor's view model so the helpers below can read jsSource and contextName.
     */
    val reportViewModel = viewModel
    /**
     * Kept for posting messages, which need a context.
     */
    private val appContext = context
    /**
     * ActionHandler here is the ButtonModel alias from the imports, not the ActionHandler class
     * other views use.
     */
    private val backHandler = ActionHandler()
    val messagePresenter = MessageLiveData()

    // formats the given label with the reporting period dates
    private fun stringLabel(stringId: Int): String {
        // Unlike the default label, these count-based labels take no employer name, only jsSource
        // through formatDate and contextName through formatDateAlternate.
        return formatString(
            stringId,
            formatDate(reportViewModel.jsSource),
            formatDateAlternate(reportViewModel.contextName)
        )
    }

    // shows the given message
    private fun showMessage(message: String) {
        messagePresenter.postMessage(message, appContext, MessageType.standard)
    }

    /**
     * get all observable properties of this view
     *
     * @return list of all observable properties
     */
    override fun getObservableIds(): List<String> {

        // The map keys are the short names the lambda reads; the values are the observed ids.
        return listOf(
            observeMap(
                hashMapOf(
                    "employerName" to "TRANSITION_PREVIOUSLY_REPORTED.employerName",
                    "isCustomer" to "TRANSITION_PREVIOUSLY_REPORTED.isCustomer",
                    "previousIncomes" to "TRANSITION_PREVIOUSLY_REPORTED.previousIncomes",
                    "previouslyReportedSelectInput" to "TRANSITION_PREVIOUSLY_REPORTED.previouslyReportedSelectInput"
                )
            ) {
                // A null map skips all work, so neither the message nor the label is updated.
                it?.let {
                    // get the employerName and isCustomer
                    val employerName = it["employerName"] as? String ?: ""
                    // A missing or non-Boolean isCustomer counts as false, so the second income
                    // names your partner.
                    val isCustomer = it["isCustomer"] as? Boolean ?: false

                    // by default the label is the employer message, else change based on the previous incomes
                    var label =
                        formatString(
                            StringIds.previouslyReportedMessage,
                            employerName,
                            formatDate(reportViewModel.jsSource),
                            formatDateAlternate(reportViewModel.contextName)
                        )

                    // get the collection of previous incomes
                    it["previousIncomes"]?.asIterable()?.let { previousIncomes ->
                        val sb = StringBuilder()
                        // Each entry must be a Map, because the unchecked cast throws otherwise.
                        // Only indices 0 and 1 are used: with three incomes the third adds
                        // nothing, and the label ends as the two-incomes one because index 1
                        // overwrites the label set at index 0. An empty collection still posts an
                        // empty message and keeps the default label.
                        previousIncomes.forEachIndexed { index, period ->
                            val periodMap = period as Map<*, *>

                            // change the label based on position
                            // renders the message with respect to the index
                            if (index == 0) {
                                label = stringLabel(StringIds.previouslyReportedOneIncomeLabel)

                                // A missing date or amount becomes an empty string rather than
                                // failing.
                                val previousDate = periodMap["date"] as? String ?: ""
                                val previousAmount = periodMap["amount"] as? String ?: ""
                                sb.append(
                                    formatString(
                                        StringIds.previousIncomeFirstMessage,
                                        formatDateAlternate(previousDate),
                                        previousAmount,
                                        employerName
                                    )
                                )
                                // Each entry's text ends in two line breaks, which leaves a blank
                                // line between the first and second messages.
                                sb.append("\n\n")
                            }

                            if (index == 1) {
                                label = stringLabel(StringIds.previouslyReportedTwoIncomesLabel)

                                val previousDate = periodMap["date"] as? String ?: ""
                                val previousAmount = periodMap["amount"] as? String ?: ""
                                // The amount and the person share one argument, so amount "500"
                                // with isCustomer true gives "500 you".
                                sb.append(
                                    formatString(
                                        StringIds.previousIncomeSecondMessage,
                                        formatDateAlternate(previousDate),
                                        "$previousAmount ${if (isCustomer) "you" else "your partner"}"
                                    )
                                )
                                sb.append("\n\n")
                            }
                        }

                        // populate the message
                        showMessage(sb.toString())
                    }

                    // update the input card label
                    it["previouslyReportedSelectInput"]?.asMap()?.let { it1 ->
                        updateSelectInput(
                            it1,
                            label,
                            optionList
                        )
                    }
                }

            }
        )
    }
}
