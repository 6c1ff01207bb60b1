package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import app.common.lib.design.theme.text.style.TextStyle
import app.common.lib.observables.fields.IndexOptionsObservable
import app.common.lib.observables.spannable.SpannableTextObservable
import app.common.lib.observables.text.TextObservable
import app.common.lib.util.logging.Logger
import au.gov.welsarix.update.employment.income.State
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel

open class SelectOptionViewObservable(
        context: Context,
        val updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel
) : NextCancelViewObservable(updateEmploymentIncomeViewModel) {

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
                optionFields.setText(
                    getReportingPeriodText(
                        isStatementReporter = it?.get("isStatementReporter") as? Boolean ?: false,
                        reportingPeriod = it?.get("reportingPeriod") as? String
                    ))
        },
        globalObserve(updateEmploymentIncomeViewModel.state?.name ?: "") {
            // Only the Boolean true counts as PNX. A missing key or any other value, such as a
            // string, falls back to the non-PNX texts.
            var customerPNX = it?.get("customerPNX") ?: false
            Logger.getLogger(TAG).info("JSLOG customerPNX:${customerPNX}")
            if ( customerPNX == true ) {
               // selectedValue is set here but never cleared, so a later update without PNX still
               // leaves the PNX title.
               selectedValue =  stringFromJson("ScreenTitlePNX")
            }

            // Only these two states set the subhead. In any other state it keeps whatever text it
            // already had.
            when (updateEmploymentIncomeViewModel.state) {
                State.JobPlanState -> {
                    subheadText.setText(stringFromJson(if(customerPNX==true)"ExplanationTextPNX" else "ExplanationText"))
                }
                State.VariableTimingState -> {
                    subheadText.setText(stringFromJson("OliverText"))
                }
                else -> {}
            }

        },
        viewObserveIndexOptionsDispatchAction("selectInput", indexOptions)
    )
}
