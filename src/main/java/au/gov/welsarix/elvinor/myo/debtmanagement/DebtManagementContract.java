/*
 * Pairs the debt management view with a presenter that loads debts, shows debt details or payment
 * options, and exposes the presentation model the view binds to.
 */
package au.gov.welsarix.elvinor.myo.debtmanagement;

import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.presentationmodel.ManageDebtPresentationModel;

public interface DebtManagementContract {
    interface DebtManagementView extends BaseView2<Presenter> {
    }

    interface Presenter extends BasePresenter2<DebtManagementView> {
        void showDebtDetails();

        void showPaymentOptions();

        void loadDebts();

        ManageDebtPresentationModel getPresentationModel();
    }
}
