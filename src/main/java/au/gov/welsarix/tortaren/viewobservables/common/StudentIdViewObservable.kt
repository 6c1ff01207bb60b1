/*
 * Binds a student-ID entry screen with a text field, a subtext label, and next and cancel buttons.
 * The same field and label instances created here are handed to the registration helpers in
 * getInitialObservables.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import core.app.base.resources.text.TextDefaults
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder
class StudentIdViewObservable(
    tortaRenViewModel: TortaRenViewModel
) : NextCancelViewObservable(tortaRenViewModel) {

    val textInput: AmountInputModel =
        AmountInputModel(
            stateRetriever = {
                tortaRenViewModel.currentStateName
            }
        )

    val subtext: TextHolder = TextHolder(TextDefaults.subtext)

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveTextFieldDispatchAction("textInput", textInput),
            viewObserveDhsText("subtext", subtext),
            observeNextButton { prepareTextField(textInput) },
            observeCancelButton()
        )
    }
}
