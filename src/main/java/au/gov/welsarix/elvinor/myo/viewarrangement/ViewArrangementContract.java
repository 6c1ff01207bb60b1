package au.gov.welsarix.elvinor.myo.viewarrangement;

import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.EditingPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * The payment arrangement in place, which can be edited.
 */
public interface ViewArrangementContract {

    interface View2 extends BaseView2<Presenter> {
    }

    interface Presenter extends BasePresenter2<View2>, EditingPresenter {
        PaymentArrangementPresentationModel getPaymentArrangementModel();
    }
}
