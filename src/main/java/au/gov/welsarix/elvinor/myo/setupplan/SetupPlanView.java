package au.gov.welsarix.elvinor.myo.setupplan;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * The arrangement about to be set up, or once set up its receipt.
 */
public class SetupPlanView extends AbstractMyoPageView implements SetupPlanContract.View2 {

    private final SetupPlanContract.Presenter presenter;
    private boolean showReceipt;

    public SetupPlanView(Context context, SetupPlanContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void setShowReceipt(boolean showReceipt) {
        this.showReceipt = showReceipt;
        refresh();
    }

    /**
     * The page is taken off when left: a receipt shown belongs to the arrangement just set up, so
     * the next arrangement (an edit) opens on its review.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setShowReceipt(false);
    }

    @Override
    protected void fill() {
        PaymentArrangementPresentationModel model = presenter.getPaymentArrangementModel();
        if (showReceipt) {
            addLine(model.getStatusMessage() == null ? "" : model.getStatusMessage());
            addLine("Receipt number", model.getReceiptNumber());
            if (model.shouldShowNextSteps()) {
                addLine(model.getNextStepsText());
            }
            return;
        }
        addLine("You owe", model.getTitle());
        addLine("Payment method", model.getPaymentOption());
        addLine("Repayment", model.getAmount());
        addLine("First repayment", model.getWhenDate());
        addButton("Submit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit();
            }
        });
    }
}
