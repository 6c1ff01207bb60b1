/*
 * Shows a markdown message for the ineligible and no-changes outcomes of the employment-income
 * flow, with a Close button that dispatches didSelectNext. Its one observation watches
 * isStatementReporter and the current state with the deep option. On each change it picks text by
 * the view model's current State, joins the pieces with blank lines, renders them with the
 * context's markdown renderer and puts the result into markdownText.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import au.gov.welsarix.update.employment.income.State
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import au.gov.welsarix.widget.markwon.markdownRenderer
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable
import app.shared.base.util.json.JsonUtils
import java.util.Locale

class InfoViewObservable(
    val context: Context,
    val updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel
) : AbstractUpdateEmploymentIncomeViewObservable(updateEmploymentIncomeViewModel) {

    internal val markdownText = DhsMarkDownTextViewObservable()

    /**
     * Close button. Tapping this button dispatches "didSelectNext".
     */
    internal val closeButton =  ButtonObservable().apply {
        update(mutableMapOf(
            "label" to stringFromJson("CloseButton", false),
            "onTapped" to "didSelectNext"
        )) {
            updateEmploymentIncomeViewModel.dispatchAction("didSelectNext")
        }
    }

    /**
     * The path for the state key comes from the current state's name, read once when this list is
     * built, so later state changes do not change which path is watched.
     */
    override fun getObservableIds(): List<String> {
        // observe multiple state variables, using the deep option
        return listOf(
            observeMap(hashMapOf("isStatementReporter" to "isStatementReporter",
                    "state" to (updateEmploymentIncomeViewModel.getState()?.name ?: ""))
                , deepOption) { hash ->
                val isStatementReporter = hash?.get("isStatementReporter") as? Boolean ?: false
                // The observed state value is parsed from JSON into a map; isParentsNext stays
                // null, and counts as not ParentsNext below, when that value or its customerPNX
                // Boolean is absent.
                val stateMap = hash?.get("state")?.let { JsonUtils.toMap(it) }
                val isParentsNext = stateMap?.get("customerPNX") as? Boolean
                // The branch uses getState() at callback time, not the observed value, and any
                // state other than these four gives empty markdown.
                val markdown =  when (updateEmploymentIncomeViewModel.getState()) {
                    State.IneligibleState -> {
                        (if (isStatementReporter) stringFromJson("StatementReporterIneligible") else stringFromJson("OngoingReporterIneligible")) +
                                "\n\n" +
                                (if (isStatementReporter) stringFromJson("StatementReporterContactUs") else stringFromJson("OngoingReporterContactUs"))
                    }
                    State.CaringCircumstancesIneligibleState -> {
                        stringFromJson("IneligibleText") + "\n\n" + stringFromJson("ContactUsText")
                    }
                    State.JobPlanIneligibleState -> {
                        val pnxAsString = if (isParentsNext == true) "RequirementsNotMet_isParentsNext" else "RequirementsNotMet_isNotParentsNext"
                        // The RequirementsNotMet format string gets the ParentsNext-specific text
                        // as its argument, and Locale.ENGLISH keeps the formatting independent of
                        // the device locale.
                        val requirementsNotMet = String.format(Locale.ENGLISH, stringFromJson("RequirementsNotMet"), stringFromJson(pnxAsString))
                        requirementsNotMet + "\n\n " + stringFromJson("ContactUsText")
                    }
                    State.NoChangesIneligibleState -> {
                        stringFromJson("NoChangesMade") + "\n\n" + stringFromJson("ContactUs")
                    }
                    else -> ""
                }
                markdownText.setTextIfNotNull(context.markdownRenderer().toSpanned(markdown))
            }
        )
    }
}
