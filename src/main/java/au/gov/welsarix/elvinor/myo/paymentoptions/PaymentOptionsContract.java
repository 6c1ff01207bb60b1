/*
 * Pairs a payment-options view, which receives the option list and the current selection, with a
 * list presenter that loads options and selects one either by object or by its string id. Only the
 * presenter interface is public; the view interface is visible only within this package.
 */
package au.gov.welsarix.elvinor.myo.paymentoptions;

import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.model.PaymentOption;
import au.gov.welsarix.elvinor.myo.BaseListPresenter;

import java.util.List;

public class PaymentOptionsContract {

    interface PaymentOptionsView extends BaseView2<Presenter> {
        void setPaymentOptions(List<PaymentOption> paymentOptions);
        void setSelectedOption(PaymentOption paymentOption);
    }
    public interface Presenter extends BaseListPresenter<PaymentOptionsView> {
        void loadPaymentOptions(List<PaymentOption> options);
        void selectPaymentOption(PaymentOption option);
        void selectPaymentOptionById(String id);
    }

}
