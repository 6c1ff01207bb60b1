package app.common.base.features.deductions.states;

import java.util.ArrayList;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

import app.common.base.features.deductions.models.DeductionsPaymentTypeModel;
import app.ddn.fragments.PaymentTypeDialog;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DeductionsPaymentTypePresentationModel;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.elvinor.ddn.ui.CloseDialogResult;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;

public class SelectPaymentState extends UiState {

    @Override
    public String getFragmentName() {
        return "selectPaymentFragment";
    }

    @Override
    public int getOrder() {
        return 40;
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    @Override
    public String getParentFragmentName() {
        return "centrepaySummaryFragment";
    }

    /** The payments the deduction may come from (the script's context payment types), one of which is picked. */
    @Override
    public OpenDialogResult openDialog(DeductionsMainActivity activity, DdnStateEvent previousStateEvent) {
        ArrayList<DeductionsPaymentTypeModel> payments = new ArrayList<>();
        for (Object each : (NativeArray) activity.getUserContext().getContextPaymentTypes()) {
            NativeObject payment = (NativeObject) each;
            payments.add(new DeductionsPaymentTypeModel(String.valueOf(payment.get("CODE")), String.valueOf(payment.get("LITERAL"))));
        }
        return OpenDialogResult.withDialog(PaymentTypeDialog.newInstance(DeductionsPaymentTypePresentationModel.createList(payments)));
    }

    /** Back on the summary the dialog sits over, nothing more is shown; any other state closes it. */
    @Override
    public CloseDialogResult handleClose(DdnStateEvent event) {
        return event.newStateIs(StateEnum.CENTREPAY_SUMMARY, StateEnum.TAX_SUMMARY)
                ? CloseDialogResult.closeDialogNoFurtherAction() : CloseDialogResult.closeDialog();
    }
}
