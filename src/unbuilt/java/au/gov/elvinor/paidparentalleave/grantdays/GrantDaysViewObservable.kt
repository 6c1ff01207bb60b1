package au.gov.elvinor.paidparentalleave.grantdays

import au.gov.elvinor.paidparentalleave.NextCancelViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import observer.api.JsObservable
import shared.app.widget.form.input.AmountInputModel

class GrantDaysViewObservable(
    viewModel: PaidParentalLeaveViewModel, nextCallback: () -> Unit
) : NextCancelViewObservable(viewModel, nextCallback), JsObservable {

    /**
     * The same helper is dispatched here and by submitDays when the next callback fires.
     */
    override fun getPropertiesToObserve() = listOf(
        viewObserveTextFieldDispatchAction("textInput", textInputHelper)
    )

    val textInputHelper = AmountInputModel(2)
}
