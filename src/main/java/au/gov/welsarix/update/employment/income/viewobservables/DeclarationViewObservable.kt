/*
 * Shows the declaration text for the employment income update and binds the accept and decline
 * buttons to the next and cancel buttons inherited from NextCancelViewObservable. The observed
 * isStatementReporter flag decides which declaration string from JSON fills the markdown view.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

class DeclarationViewObservable(val context: Context, private val viewModel: UpdateEmploymentIncomeViewModel) : NextCancelViewObservable(viewModel) {

    val markDownTextObservable = DhsMarkDownTextViewObservable()

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(hashMapOf("isStatementReporter" to "isStatementReporter", "state" to viewModel.getState()?.name.orEmpty())) {
                // Only a Boolean true selects the statement reporter wording. A missing key, a
                // null or a non-Boolean value falls through to the ongoing reporter wording.
                if (it?.get("isStatementReporter") as? Boolean == true) {
                    markDownTextObservable.update(
                        context,
                        stringFromJson("StatementReporterDeclaration")
                    )
                } else {
                    markDownTextObservable.update(
                        context,
                        stringFromJson("OngoingReporterDeclaration")
                    )
                }

            },

            viewObserveButtonDispatchAction("acceptButton", nextButton),
            viewObserveButtonDispatchAction("declineButton", cancelButton)
        )
    }
}
