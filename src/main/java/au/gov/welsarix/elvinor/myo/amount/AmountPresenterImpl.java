package au.gov.welsarix.elvinor.myo.amount;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.model.ValidationError;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentPresentationModel;

import java.util.List;

/**
 * The amount typed is kept in the payment model and given to the script, which checks it when the
 * user is done.
 */
public class AmountPresenterImpl extends AbstractMyoPresenter<AmountView> implements AmountContract.Presenter {

    private final PaymentPresentationModel paymentModel;

    public AmountPresenterImpl(Context context, PaymentPresentationModel paymentModel) {
        super(context);
        this.paymentModel = paymentModel;
    }

    @Override
    protected AmountView createView() {
        return new AmountView(context, this);
    }

    @Override
    public PaymentPresentationModel getPaymentModel() {
        return paymentModel;
    }

    void enterAmount(String amount) {
        paymentModel.setAmountInput(amount);
        getLocator().callMethod("didEnterAmount", amount);
    }

    @Override
    public void showErrors(List<ValidationError> errors) {
        getView().showErrors(errors);
    }
}
