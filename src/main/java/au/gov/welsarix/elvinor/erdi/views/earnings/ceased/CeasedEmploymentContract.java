/*
 * Pairs the view and presenter interfaces for the ceased-employment form screen. The view receives
 * whole view models to render, and the presenter takes the user's yes/no and date choices and
 * field updates.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.ceased;

import au.gov.welsarix.elvinor.erdi.BaseView;
import au.gov.welsarix.elvinor.erdi.FormPresenter;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;

public class CeasedEmploymentContract {

    public interface View extends BaseView<Presenter> {
        void updateFields(CeasedEmploymentViewModel viewModel);
    }

    public interface Presenter extends FormPresenter<View>, AbstractErdiCallback.FormListener<FormFieldViewModel> {
        void onPaymentReceivedChoiceMade(boolean paymentWasReceived);
        void onEmploymentStoppedDateSelected(int year, int month, int day);
    }
}
