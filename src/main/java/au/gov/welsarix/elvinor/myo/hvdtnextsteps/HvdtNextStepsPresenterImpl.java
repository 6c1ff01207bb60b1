package au.gov.welsarix.elvinor.myo.hvdtnextsteps;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

public class HvdtNextStepsPresenterImpl extends AbstractMyoPresenter<HvdtNextStepsView> implements HvdtNextStepsContract.Presenter {

    private final PaymentArrangementPresentationModel paymentArrangementModel;

    public HvdtNextStepsPresenterImpl(Context context, PaymentArrangementPresentationModel paymentArrangementModel) {
        super(context);
        this.paymentArrangementModel = paymentArrangementModel;
    }

    @Override
    protected HvdtNextStepsView createView() {
        return new HvdtNextStepsView(context, this);
    }

    @Override
    public PaymentArrangementPresentationModel getPaymentArrangementModel() {
        return paymentArrangementModel;
    }
}
