/*
 * Backs a single numeric-entry screen with a text field limited to InputType.TYPE_CLASS_NUMBER, a
 * subhead, and the Next and Cancel buttons inherited from NextCancelViewObservable. The inherited
 * Next button runs onNextClicked before dispatching didSelectNext, and getObservableIds exposes
 * only the text field binding under the id textInput.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import android.text.InputType
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import app.common.lib.design.theme.text.style.TextStyle as Styles
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable

open class HoursWorkedViewObservable(
    context: Context,
    updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel,
    onNextClicked: () -> Unit
) : NextCancelViewObservable(updateEmploymentIncomeViewModel, onNextClicked) {

    internal val textInput =
        FieldObservable(InputType.TYPE_CLASS_NUMBER) { updateEmploymentIncomeViewModel.lastStateName }

    internal val subheadText = TextObservable(Styles.bt_subhead).apply { setText(stringFromJson("OliverText")) }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveTextFieldDispatchAction("textInput", textInput)
        )
    }
}
