/*
 * Defines the employer-details presenter and view. The presenter also listens for form-field
 * updates and receives yes/no and date choices from the view, while the view receives the built
 * view model. dateSelected takes day, month and year in that order.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerdetails;

import au.gov.welsarix.elvinor.erdi.BaseView;
import au.gov.welsarix.elvinor.erdi.FormPresenter;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;

public class EmployerDetailsContract {

    public interface Presenter extends FormPresenter<View>, AbstractErdiCallback.FormListener<FormFieldViewModel> {

        void onYesNoSelected(FormField model, boolean yes);

        void dateSelected(FormField model, int day, int month, int year);
    }

    public interface View extends BaseView<Presenter> {

        void updateModels(EmployerDetailsViewModel earningsDetailsModel);
    }

}
