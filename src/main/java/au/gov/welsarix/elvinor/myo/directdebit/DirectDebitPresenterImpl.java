package au.gov.welsarix.elvinor.myo.directdebit;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.events.DirectDebitDetailsEvent;
import au.gov.welsarix.elvinor.myo.model.ValidationError;
import au.gov.welsarix.elvinor.myo.presentationmodel.DirectDebitPresentationModel;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

import java.util.List;

/**
 * The direct debit details start from the payment arrangement's account and follow the details the
 * script sends.
 */
public class DirectDebitPresenterImpl extends AbstractMyoPresenter<DirectDebitView> implements DirectDebitContract.Presenter {

    private final PaymentArrangementPresentationModel paymentArrangement;
    private DirectDebitPresentationModel presentationModel;

    public DirectDebitPresenterImpl(Context context, PaymentArrangementPresentationModel paymentArrangement) {
        super(context);
        this.paymentArrangement = paymentArrangement;
    }

    @Override
    protected DirectDebitView createView() {
        return new DirectDebitView(context, this);
    }

    @Override
    public void handleDetails(DirectDebitDetailsEvent event) {
        getPresentationModel().updateFromDetailsEvent(event);
        refreshView();
    }

    @Override
    public DirectDebitPresentationModel getPresentationModel() {
        if (presentationModel == null) {
            presentationModel = DirectDebitPresentationModel.fromPaymentArrangement(paymentArrangement);
        }
        return presentationModel;
    }

    @Override
    public void showErrors(List<ValidationError> errors) {
        getView().showErrors(errors);
    }
}
