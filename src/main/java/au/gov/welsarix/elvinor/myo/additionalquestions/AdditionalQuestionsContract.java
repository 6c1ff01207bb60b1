/*
 * Pairs the additional-questions view with a presenter that hands out a payment arrangement model
 * and records three boolean answers: other income, payment arrangement and dependants.
 */
package au.gov.welsarix.elvinor.myo.additionalquestions;

import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

public interface AdditionalQuestionsContract {
    interface View2 extends BaseView2<Presenter> {

    }

    interface Presenter extends BasePresenter2<View2> {
        PaymentArrangementPresentationModel getPaymentArrangement();
        void setOtherIncomeAnswer(boolean value);
        void setPaymentArrangementAnswer(boolean value);
        void setDependantsAnswer(boolean value);
    }
}
