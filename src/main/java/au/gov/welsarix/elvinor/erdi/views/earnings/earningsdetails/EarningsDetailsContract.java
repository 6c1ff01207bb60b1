/*
 * Defines the two sides of the earnings-details screen. The view receives a built view model, and
 * the presenter receives date, frequency and status edits, touch events, and form-field updates
 * through the inherited listener.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails;

import au.gov.welsarix.elvinor.erdi.BaseView;
import au.gov.welsarix.elvinor.erdi.FormPresenter;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;

public class EarningsDetailsContract {

    public interface View extends BaseView<Presenter> {
        void updateModels(EarningsDetailsViewModel earningsDetailsViewModel);
    }

    public interface Presenter extends FormPresenter<View>, android.view.View.OnTouchListener,
            AbstractErdiCallback.FormListener<FormFieldViewModel> {
        /**
         * Takes day, month and year in that order. The date widget reports year, month, day, so
         * the caller reorders them.
         */
        void dateSelected(FormField formField, int day, int month, int year);

        void employmentFrequencyChanged(android.view.View view, FormField model, String valueSelected);

        void employmentStatusChanged(String item);
    }

}
