/*
 * Binds the phone-number step of the appointment flow: a selection list, a text field for another
 * number, a done button, the inherited next and cancel buttons, and a fixed hearing-difficulty
 * note. getPropertiesToObserve registers each binding and returns its key. The phone-specific keys
 * sit under the phoneNumber prefix, while next and cancel use the base class keys.
 */
package au.gov.welsarix.appointments.viewobservables

import android.content.Context
import au.gov.welsarix.appointments.AppointmentsViewModel
import shared.core.base.design.theme.Colors
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor

class PhoneViewObservable(
    context: Context,
    appointmentsViewModel: AppointmentsViewModel,
    private val onNextClicked: () -> Unit
) :
    NextCancelViewObservable(appointmentsViewModel) {
        
    val phoneNumbersSelection = IndexListOptionState()        
    val otherPhoneInput = AmountInputModel(2)
    val doneButton = ActionHandler()
    /**
     * The note is coloured once from the theme at construction, and its label and value are fixed
     * text, not observed.
     */
    val hearingDifficultyInfo = LabelTextItem(context.resolveColor(Colors.infoLabel)).apply { 
            update(hashMapOf("label" to "Hearing or speech difficulty?", "value" to "If you have a hearing or speech difficulty and would like to use a Teletypewriter (TTY) phone, please call the National Relay Service on 133 677."))
    }
    override fun getPropertiesToObserve(): List<String> {
        return listOf(
            viewObserveIndexOptionsDispatchAction("phoneNumber.phoneNumbersSelection", phoneNumbersSelection),
            viewObserveTextFieldDispatchAction("phoneNumber.otherPhoneTextInput", otherPhoneInput),
            viewObserveButtonDispatchAction("phoneNumber.doneButton", doneButton) {
                      // The done and next buttons both run the same onNextClicked callback, so
                      // either one ends the step the same way.
                      onNextClicked.invoke()
            },
            observeNextButton { onNextClicked.invoke() },
            observeCancelButton()
        )
    }
}
