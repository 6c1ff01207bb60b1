/*
 * Pairs the receipt screen's view and presenter: the view accepts a ReceiptViewModel to display,
 * and the presenter also listens for view-model changes from the historical assessment callback.
 */
package au.gov.welsarix.elvinor.ha.views.receipt;

import au.gov.welsarix.elvinor.ha.BasePresenter;
import au.gov.welsarix.elvinor.ha.BaseView;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;

public class ReceiptContract {

    @SuppressWarnings({"unused"})
    public interface View extends BaseView<Presenter> {
        void updateModel(ReceiptViewModel viewModel);
    }

    @SuppressWarnings("WeakerAccess")
    public interface Presenter extends BasePresenter<View>, AbstractHistoricalAssessmentCallback.Listener {

    }
}
