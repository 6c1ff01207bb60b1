package au.gov.welsarix.elvinor.myo.viewarrangement;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

public class ViewArrangementPresenterImpl extends AbstractMyoPresenter<ViewArrangementView> implements ViewArrangementContract.Presenter {

    private final PaymentArrangementPresentationModel paymentArrangementModel;

    public ViewArrangementPresenterImpl(Context context, PaymentArrangementPresentationModel paymentArrangementModel) {
        super(context);
        this.paymentArrangementModel = paymentArrangementModel;
    }

    @Override
    protected ViewArrangementView createView() {
        return new ViewArrangementView(context, this);
    }

    @Override
    public PaymentArrangementPresentationModel getPaymentArrangementModel() {
        return paymentArrangementModel;
    }

    @Override
    public void edit() {
        getLocator().callMethod("didSelectEdit");
    }
}
