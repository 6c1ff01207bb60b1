package au.gov.welsarix.elvinor.myo.viewarrangement;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

public class ViewArrangementView extends AbstractMyoPageView implements ViewArrangementContract.View2 {

    private final ViewArrangementContract.Presenter presenter;

    public ViewArrangementView(Context context, ViewArrangementContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        PaymentArrangementPresentationModel model = presenter.getPaymentArrangementModel();
        addLine("You owe", model.getTitle());
        addLine("Payment method", model.getPaymentOption());
        addLine("Repayment", model.getAmount());
        addLine("Next repayment", model.getWhenDate());
        addLine("Account name", model.getAccountName());
        addLine("BSB", model.getAccountBsb());
        addLine("Account number", model.getAccountNumber());
    }
}
