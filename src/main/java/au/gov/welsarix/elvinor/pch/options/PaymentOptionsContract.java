/*
 * Connects a view that shows one PaymentTypePresentationModel and returns its payment type as text
 * with a presenter that receives the user's PaymentChoice.
 */
package au.gov.welsarix.elvinor.pch.options;

import au.gov.welsarix.elvinor.pch.BasePresenter;
import au.gov.welsarix.elvinor.pch.BaseView;
import au.gov.welsarix.elvinor.pch.model.PaymentChoice;
import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;

/**
 * Uses the pch PaymentTypePresentationModel, not the dortavan class of the same name.
 */
public interface PaymentOptionsContract {

    interface View extends BaseView<Presenter> {

        void setData(PaymentTypePresentationModel presentationModel);

        String getPaymentType();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Called with the choice the user picked from what setData displayed.
         */
        void selectPaymentChoice(PaymentChoice paymentChoice);
    }
}
