/*
 * Pairs a presenter and a view that are typed to each other through BasePresenter2 and BaseView2;
 * the presenter also supplies a payment model.
 */
package au.gov.welsarix.elvinor.myo.ipp;

import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentPresentationModel;

public interface IppContract {

    interface Presenter extends BasePresenter2<IppView> {
        PaymentPresentationModel getPaymentModel();
    }

    interface IppView extends BaseView2<Presenter> {

    }

}
