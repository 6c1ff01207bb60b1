/*
 * Maps four values under the STP_CONFIRM_EMPLOYER keys onto display objects for the
 * confirm-employer screen. getObservableIds registers one combined observer. Whenever that
 * observer receives a non-null map, the callback rewrites the employer name and ABN messages and
 * renders the alternative names as a markdown bullet list. When a select-input map is also
 * present, it rebuilds the inherited optionList through updateSelectInput. A null map leaves
 * everything already displayed unchanged.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.confirmemployer

import android.content.Context

import app.mapping.SafeCasts
import app.models.MessageModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ConfirmEmployerViewObservable(viewModel: MiraVikIncomeViewModel, private val context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    var altNamesText: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()
        private set
    val employerNameText: MessageModel = MessageModel()
    val abnText: MessageModel = MessageModel()

    override fun getObservableIds(): List<String> {
        // observeMap yields one string id covering all four keys, and that id is the only entry
        // returned.
        val map = observeMap(
            hashMapOf(
                "abnLabel" to "STP_CONFIRM_EMPLOYER.abnLabel",
                "employer" to "STP_CONFIRM_EMPLOYER.employer",
                "altNames" to "STP_CONFIRM_EMPLOYER.altNames",
                "selectInput" to "STP_CONFIRM_EMPLOYER.selectInput"
        )) { map: Map<String, Any?>? ->
            map?.let {
                // A missing or non-string abnLabel falls back to "ABN", and a missing employer
                // becomes an empty map, so updateEmployer runs for every non-null map.
                updateEmployer(it["abnLabel"] as? String
                    ?: "ABN", it["employer"]?.let { employer -> SafeCasts.asMutableMap(employer) } ?: mutableMapOf())
                updateAltNames(it["altNames"]?.let { altNames -> SafeCasts.asStringList(altNames) })
                callIfNotNull(it["selectInput"]?.let { selectInput -> SafeCasts.asMutableMap(selectInput) }) { selectValues: Map<String, Any?> ->
                    updateSelectInput(selectValues, "", optionList, null)
                }
            }
        }

        return listOf(map)
    }

    private fun updateEmployer(abnLabel: String, employer: MutableMap<String, *>) {
        //update employer objects
        employerNameText.setMessageText(getFormattedString(R.string.T40, employer["NAME"] as? String))
        // With label "ABN" and an employer ABN of "123", the message reads "ABN: 123".
        abnText.setMessageText("$abnLabel: ${employer["ABN"] as? String}")
    }

    private fun updateAltNames(altNames: List<String>?) {
        // A null or empty list renders an empty string, which clears any list shown earlier.
        if (altNames.isNullOrEmpty()) {
            altNamesText.renderText(context, "")
        } else {
            val buffer = StringBuilder()
            if (altNames.isNotEmpty()) {
                buffer.append(getFormattedString(R.string.T41) + "\n\n")
            }
            // Each name becomes a markdown bullet followed by a blank line, so ["A", "B"] adds " *
            // A\n\n * B\n\n" after the heading line.
            altNames.forEach { e -> buffer.append(" * $e\n\n") }
            altNamesText.renderText(context, buffer.toString())
        }
    }


}
