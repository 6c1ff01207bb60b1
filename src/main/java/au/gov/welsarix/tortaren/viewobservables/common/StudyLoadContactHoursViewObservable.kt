/*
 * Binds a screen that pairs an option selector with a text field and a date picker, plus next and
 * cancel buttons. It extends OptionViewObservable, which supplies observeOptions. Only the text
 * field is passed to prepareTextField in the next-button lambda; the date picker is not.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
class StudyLoadContactHoursViewObservable(
    context: Context,
    tortaRenViewModel: TortaRenViewModel
) : OptionViewObservable(tortaRenViewModel) {

    val textInput = AmountInputModel(
        stateRetriever = {
            tortaRenViewModel.currentStateName
        }
    )

    val dateField = DateInputModel(context)

    override fun getInitialObservables(): List<String> {
        return listOf(
            observeOptions("optionSelect"),
            viewObserveTextFieldDispatchAction("textInput", textInput),
            viewObserveDateFieldDispatchAction("dateInput", dateField),
            observeNextButton { prepareTextField(textInput) },
            observeCancelButton()
        )
    }
}
