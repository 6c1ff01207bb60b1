package au.gov.welsarix.elvinor.myo.setupplan;

import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.DeclarationPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * Setting up a payment arrangement: the choices so far, the declaration, then the receipt.
 */
public interface SetupPlanContract {

    interface View2 extends BaseView2<Presenter> {
        void setShowReceipt(boolean showReceipt);
    }

    interface Presenter extends BasePresenter2<View2>, DeclarationPresenter {
        PaymentArrangementPresentationModel getPaymentArrangementModel();

        void submit();

        void showReceipt();
    }
}
