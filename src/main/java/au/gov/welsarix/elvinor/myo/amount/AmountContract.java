/*
 * Pairs the amount view with a presenter that takes its list behaviour from BaseListPresenter and
 * also hands out a payment presentation model.
 */
package au.gov.welsarix.elvinor.myo.amount;

import au.gov.welsarix.elvinor.myo.BaseListPresenter;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentPresentationModel;

public interface AmountContract {
    interface View2 extends BaseView2<Presenter> {

    }

    interface Presenter extends BaseListPresenter<View2> {
        PaymentPresentationModel getPaymentModel();
    }
}
