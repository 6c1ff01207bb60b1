/*
 * Holds an hours-entry screen with two numeric fields, a header naming the employer, and a fixed
 * subhead. Each field is dispatched under its own id. The employerName observer rebuilds the
 * header each time the name changes. onNextClicked is handed to the base class.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import android.text.InputType
import app.common.lib.design.theme.text.style.TextStyle
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import java.util.Locale

open class WorkHoursObservable(
    context: Context,
    updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel,
    onNextClicked: () -> Unit
) : NextCancelViewObservable(updateEmploymentIncomeViewModel, onNextClicked) {

    /**
     * Opens a numeric keyboard; the lambda reads lastStateName each time it is called rather than
     * once at construction.
     */
    val textInput: FieldObservable = FieldObservable(
        InputType.TYPE_CLASS_NUMBER
    ) { updateEmploymentIncomeViewModel.lastStateName }

    val textInput2: FieldObservable = FieldObservable(
        InputType.TYPE_CLASS_NUMBER
    ) { updateEmploymentIncomeViewModel.lastStateName }

    val headerText: TextObservable = TextObservable()
    val subheadText: TextObservable = TextObservable(TextStyle.bt_subhead).apply {
        setText(stringFromJson("OliverText"))
    }

    override fun getObservableIds() = listOf(
        viewObserveTextFieldDispatchAction("textInput", textInput),
        viewObserveTextFieldDispatchAction("textInput2", textInput2),
        viewObserve("employerName") { it: String? ->
            // The header is a format string filled with the employer name
            var headerText = stringFromJson("HeaderText")
            // With a HeaderText of "Hours at %s" and a null name, this gives "Hours at work";
            // Locale.ENGLISH keeps the formatting independent of the device locale.
            headerText = String.format(Locale.ENGLISH, headerText, it ?: "work")
            // this is needed because the local variable shadows the headerText property.
            this.headerText.setText(headerText)
        }
    )
}
