/*
 * Backs an employment-income screen that has a styled state text, two text fields and a subhead.
 * It also inherits the Next and Cancel buttons from NextCancelViewObservable. getObservableIds
 * registers three observations: one watches isStatementReporter and reportingPeriod and rewrites
 * stateObservable through getReportingPeriodText, and the other two bind the text fields under the
 * ids textInput and textInput2.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.app.Application
import android.content.Context
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import app.common.lib.design.theme.text.style.TextStyle as Styles
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable
import shared.app.core.widget.spannable.SpannableObservable as SpannableTextObservable

open class EmployerNameObservable(
    application: Application,
    context: Context,
    updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel,
    onNextClicked: () -> Unit
) : NextCancelViewObservable(updateEmploymentIncomeViewModel, onNextClicked) {

    internal val stateObservable = SpannableTextObservable()

    /**
     * Both inputs are built with the same lambda reading the view model's lastStateName, and
     * differ only in the id each is bound to in getObservableIds.
     */
    internal val textInput =
        FieldObservable { updateEmploymentIncomeViewModel.lastStateName }

    internal val secondTextInput =
        FieldObservable { updateEmploymentIncomeViewModel.lastStateName }

    internal val subheadText = TextObservable(Styles.bt_subhead).apply { setText(stringFromJson("OliverText")) }

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(hashMapOf("isStatementReporter" to "isStatementReporter",
                    "reportingPeriod" to "reportingPeriod")) { hash ->
                val isStatementReporter = hash?.get("isStatementReporter") as? Boolean ?: false
                // A missing or non-Boolean isStatementReporter counts as false, and a non-String
                // reportingPeriod is passed on as null.
                stateObservable.setText(getReportingPeriodText(isStatementReporter, hash?.get("reportingPeriod") as? String))
            },
            viewObserveTextFieldDispatchAction("textInput", textInput),
            viewObserveTextFieldDispatchAction("textInput2", secondTextInput)
        )
    }
}
