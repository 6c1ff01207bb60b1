package au.gov.welsarix.elvinor.myo.ipp;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentPresentationModel;

public class IppPresenterImpl extends AbstractMyoPresenter<MyoIppView> implements IppContract.Presenter {

    private final PaymentPresentationModel paymentModel;

    public IppPresenterImpl(Context context, PaymentPresentationModel paymentModel) {
        super(context);
        this.paymentModel = paymentModel;
    }

    @Override
    protected MyoIppView createView() {
        return new MyoIppView(context, this);
    }

    @Override
    public PaymentPresentationModel getPaymentModel() {
        return paymentModel;
    }
}
