/*
 * Binds the caring-time screen to the JS engine by watching the current state's data and
 * rebuilding the summary text from its hours and minutes. The two input fields are each linked to
 * a text input id. The header text is set once, when the object is built.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import app.shared.ui.design.kit.theme.R
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable
import java.util.Locale

open class CaringTimeViewObservable(
    context: Context,
    val updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel,
    onNextClicked: () -> Unit
) :
    NextCancelViewObservable(updateEmploymentIncomeViewModel, onNextClicked) {

    val hoursInput = FieldObservable(2) { updateEmploymentIncomeViewModel.lastStateName }
    val minutesInput = FieldObservable(2) { updateEmploymentIncomeViewModel.lastStateName }
    val header = TextObservable(R.style.bt_subhead).apply {
        setText(stringFromJson("OliverText"))
    }
    val summary = TextObservable()

    override fun getObservableIds(): List<String> {
        // If the view model has no current state, an empty string is used as the name to observe.
        val stateName = updateEmploymentIncomeViewModel.getState()?.name ?: ""
        return listOf(
            globalObserve(stateName) { data: Map<String, Any?>? ->
                val hours = data?.get("hours") ?: ""
                val minutes = data?.get("minutes") ?: ""
                summary.setText(
                    String.format(
                        Locale.ENGLISH,
                        stringFromJson("HeaderText"),
                        hours,
                        minutes
                    )
                )
            },
            viewObserveTextFieldDispatchAction("textInput", hoursInput),
            viewObserveTextFieldDispatchAction("textInput2", minutesInput)
        )
    }
}
