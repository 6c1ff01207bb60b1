/*
 * Dialog state for choosing a deduction payment type, shown over "summaryFragment". On opening, it
 * converts the activity context's paymentTypeList with DeductionPaymentType.fromJavaScriptArray.
 * It then builds a DeductionsPaymentTypePresentationModel from that list and passes it to a new
 * PaymentTypeDialog.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states

import app.ddn.fragments.PaymentTypeDialog
import au.gov.welsarix.elvinor.expressplus.services.ddn.activities.DeductionsMainActivity
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DdnStateEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionPaymentType
import au.gov.welsarix.elvinor.expressplus.services.ddn.presentationmodel.stickylist.DeductionsPaymentTypePresentationModel
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.CloseDialogResult
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.OpenDialogResult

class SelectPaymentState : DdnUiState() {
    override fun isDialog() = true
    override fun getFragmentName() = "selectPaymentFragment"
    override fun getOrder() = 40
    /**
     * Matches SummaryState's fragment name.
     */
    override fun getParentFragmentName() = "summaryFragment"
    /**
     * Returning to CENTREPAY_SUMMARY or TAX_SUMMARY reports noFurtherActionRequired; any other new
     * state reports closedDialog.
     */
    override fun closeDialog(stateChangeEvent: DdnStateEvent) = when {
        stateChangeEvent.newStateIs(StateEnum.CENTREPAY_SUMMARY, StateEnum.TAX_SUMMARY) -> CloseDialogResult.noFurtherActionRequired
        else -> CloseDialogResult.closedDialog
    }
    /**
     * paymentTypeList must be set before this state opens, because the !! throws a
     * NullPointerException if it is null.
     */
    override fun openDialog(activity: DeductionsMainActivity, stateChangeEvent: DdnStateEvent) =
        OpenDialogResult.of(PaymentTypeDialog.newInstance(DeductionsPaymentTypePresentationModel.fromList(
            DeductionPaymentType.fromJavaScriptArray(activity.ddnUserContext.paymentTypeList!!))))
}
