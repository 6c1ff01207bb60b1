package au.gov.welsarix.elvinor.myo.when;

import au.gov.welsarix.elvinor.myo.BaseListPresenter;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * The "when" step of a payment arrangement: the date of the first repayment.
 */
public interface WhenContract {

    interface View2 extends BaseView2<Presenter> {
    }

    interface Presenter extends BaseListPresenter<View2> {
        PaymentArrangementPresentationModel getPaymentArrangementModel();

        void selectDate(String date);
    }
}
