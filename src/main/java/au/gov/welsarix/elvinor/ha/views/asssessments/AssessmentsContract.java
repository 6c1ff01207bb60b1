/*
 * Pairs the assessments view and presenter interfaces. The presenter hears view model changes as a
 * historical assessment callback listener and hears row selections through onSelect. The view
 * accepts new models through updateModel.
 */
package au.gov.welsarix.elvinor.ha.views.asssessments;

import au.gov.welsarix.elvinor.ha.BasePresenter;
import au.gov.welsarix.elvinor.ha.BaseView;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;
import au.gov.welsarix.elvinor.ha.model.ViewAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AssessmentsContract {

    public interface View extends BaseView<Presenter> {
        void updateModel(@NotNull AssessmentsViewModel model);
    }

    public interface Presenter extends BasePresenter<View>, AbstractHistoricalAssessmentCallback.Listener {
        void onSelect(@Nullable ViewAction action);
    }
}
