/*
 * Holds the texts of the confirm-employer screen and fills them from the model. The global
 * employer map sets the name and ABN lines. The view-scoped alternative-names list is rendered as
 * a markdown bullet list, and the select input is bound to the inherited option list.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.confirmemployer

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.shared.core.ui.text.DhsTextHolder as CardItem2

class ConfirmEmployerViewObservable(viewModel: MiraVikIncomeViewModel, context: Context): AbstractOptionListViewObservable(viewModel, context) {

    val employerText = CardItem2()
    val abnText = CardItem2()
    var altNamesText = DhsMarkDownTextViewObservable()

    /**
     * The heading is added only for a non-empty list. Each name then becomes its own bullet, so
     * ["A","B"] yields the heading, "\n\n * A\n\n * B\n\n". An empty list sets empty text.
     */
    private fun renderAltNames(altNames: List<String>) {
        val sb = StringBuilder()
        if (altNames.isNotEmpty()) {
            sb.append(formatString(StringIds.altNamesHeading) + "\n\n")
        }
        for (altName in altNames) {
            sb.append(" * " + altName + "\n\n")
        }
        altNamesText.update(context, sb.toString())
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            globalObserve<Map<String, Any?>?>("STP_CONFIRM_EMPLOYER.employer") {
                // A null employer map leaves the previous name and ABN text unchanged.
                if (it != null) {
                    employerText.setText(formatString(StringIds.employerNameFormat, (it["NAME"] as? String)))
                    // A missing or non-string ABN concatenates as null, giving "ABN: null".
                    abnText.setText("ABN: " + (it["ABN"] as? String))
                }
            }, viewObserve<List<String>?>("STP_CONFIRM_EMPLOYER.altNames") {
                if (it != null) {
                    renderAltNames(it)
                }
            },
            viewObserveOptionListWithLabel("STP_CONFIRM_EMPLOYER.selectInput", "", optionList)
        )
    }
}
