/*
 * Drives a selection screen made of the reporting period text, a subhead chosen by the view
 * model's state, and an index options control. The global observer is keyed by the current state's
 * name and reads customerPNX from that state's map. Both selectedValue and the subhead text depend
 * on customerPNX. Selections in the index options control are dispatched under "selectInput".
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import app.common.lib.design.theme.text.style.TextStyle
import shared.app.core.widget.button.IndexOptionsObservable
import shared.app.core.widget.spannable.SpannableObservable as SpannableTextObservable
import shared.app.core.widget.text.TextObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.update.employment.income.State
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel

open class SelectOptionViewObservable(
        context: Context,
        val updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel
) : NextCancelViewObservable(updateEmploymentIncomeViewModel) {

    /**
     * Only ever set to the PNX screen title here; nothing in this class sets it back when
     * customerPNX later becomes false.
     */
    var selectedValue: String? = null

    val optionFields: SpannableTextObservable = SpannableTextObservable()
    val subheadText: TextObservable = TextObservable(TextStyle.bt_subhead)
    val indexOptions: IndexOptionsObservable = IndexOptionsObservable()

    override fun getObservableIds() = listOf(
        observeMap(
            hashMapOf(
                "isStatementReporter"   to "isStatementReporter",
                "reportingPeriod"       to "reportingPeriod"
            )) {
                // A missing or non-Boolean flag counts as false.
                optionFields.setText(
                    getReportingPeriodText(
                        isBenefitReporter = it?.get("isStatementReporter") as? Boolean ?: false,
                        reportingPeriod = it?.get("reportingPeriod") as? String
                    ))
        },
        globalObserve(updateEmploymentIncomeViewModel.getState()?.name ?: "") { it: Map<String, Any?>? ->
            var customerPNX = it?.get("customerPNX") ?: false
            Logger.getLogger(TAG).info("JSLOG customerPNX:${customerPNX}")
            // Comparing with true handles the untyped value: a missing key, false, or any
            // non-Boolean value all skip this branch.
            if ( customerPNX == true ) {
               selectedValue =  stringFromJson("ScreenTitlePNX")
            }

            // getState is read again when the observer fires, so the branch follows the current
            // state, not the one whose name was used at registration.
            when (updateEmploymentIncomeViewModel.getState()) {
                State.JobPlanState -> {
                    subheadText.setText(stringFromJson(if(customerPNX==true)"ExplanationTextPNX" else "ExplanationText"))
                }
                // customerPNX has no effect in this state.
                State.VariableTimingState -> {
                    subheadText.setText(stringFromJson("OliverText"))
                }
                else -> {}
            }

        },
        viewObserveIndexOptionsDispatchAction("selectInput", indexOptions)
    )
}
