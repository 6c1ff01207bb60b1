package au.gov.welsarix.elvinor.myo.when;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.model.ValidationError;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

import java.util.List;

/**
 * The date goes to the script, which answers with a WhenChangedEvent.
 */
public class WhenPresenterImpl extends AbstractMyoPresenter<WhenView> implements WhenContract.Presenter {

    private final PaymentArrangementPresentationModel paymentArrangementModel;

    public WhenPresenterImpl(Context context, PaymentArrangementPresentationModel paymentArrangementModel) {
        super(context);
        this.paymentArrangementModel = paymentArrangementModel;
    }

    @Override
    protected WhenView createView() {
        return new WhenView(context, this);
    }

    @Override
    public PaymentArrangementPresentationModel getPaymentArrangementModel() {
        return paymentArrangementModel;
    }

    @Override
    public void selectDate(String date) {
        getLocator().callMethod("didSelectWhen", date);
    }

    @Override
    public void showErrors(List<ValidationError> errors) {
        getView().showErrors(errors);
    }
}
