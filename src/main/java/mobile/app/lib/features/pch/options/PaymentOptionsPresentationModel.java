package mobile.app.lib.features.pch.options;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.pch.model.PaymentChoice;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.options.PaymentOptionsContract;
import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;

import mobile.app.lib.features.pch.PresenterHolder;

/**
 * Presenter of the payment options screen: shows the choices of the selected payment type.
 */
public class PaymentOptionsPresentationModel extends BasePresentationModel implements PaymentOptionsContract.Presenter {

    private PaymentOptionsContract.View view;
    private PaymentType selectedPaymentType;

    public void setSelectedPaymentType(PaymentType selectedPaymentType) {
        this.selectedPaymentType = selectedPaymentType;
        showSelectedPaymentType();
    }

    @Override
    public void attachView(PaymentOptionsContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        showSelectedPaymentType();
    }

    @Override
    public void selectPaymentChoice(PaymentChoice paymentChoice) {
        PresenterHolder.getPresenter().selectPaymentChoice(selectedPaymentType, paymentChoice);
    }

    private void showSelectedPaymentType() {
        if (view != null && selectedPaymentType != null) {
            view.setData(new PaymentTypePresentationModel(this, selectedPaymentType));
        }
    }
}
