/*
 * Connects the grant-days layout to one text field, registered under the "textInput" id with its
 * input model. Next and cancel handling comes from the parent class, and the fragment uses the
 * same model to attach and commit the edit field.
 */
package au.gov.elvinor.paidparentalleave.grantdays

import au.gov.elvinor.paidparentalleave.NextCancelViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import bridge.observer.JsObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

class GrantDaysViewObservable(
    viewModel: PaidParentalLeaveViewModel, nextCallback: () -> Unit
) : NextCancelViewObservable(viewModel, nextCallback), JsObservable {

    override fun getObservableIds() = listOf(
        viewObserveTextFieldDispatchAction("textInput", textInputHelper)
    )

    val textInputHelper = AmountInputModel(2)
}
