/*
 * Pairs a presenter and a view that are typed to each other through BasePresenter2 and BaseView2;
 * the presenter also supplies a payment arrangement model.
 */
package au.gov.welsarix.elvinor.myo.hvdtnextsteps;

import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

public interface HvdtNextStepsContract {

    interface Presenter extends BasePresenter2<NextStepsView> {
        PaymentArrangementPresentationModel getPaymentArrangementModel();
    }

    interface NextStepsView extends BaseView2<Presenter> {

    }

}
