/*
 * Declares the next-steps screen contract as three nested interfaces. The view has a single
 * showNextSteps callback. The presenter takes a loaded NextSteps and hands out a
 * NextStepsPresentationModel for binding. A separate interface holds the loading and error
 * callbacks.
 */
package au.gov.welsarix.elvinor.myo.nextsteps;

import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.BasePresenter3;
import au.gov.welsarix.elvinor.myo.model.NextSteps;
import au.gov.welsarix.elvinor.myo.presentationmodel.NextStepsPresentationModel;

public interface NextStepsContract {

    interface NextStepsView extends BaseView2<Presenter> {
        void showNextSteps();
    }

    interface Presenter extends BasePresenter3<NextStepsView> {

        void onNextStepsLoaded(NextSteps nextSteps);

        NextStepsPresentationModel getPresentationModel();

    }

    interface NextStepsActions {
        void showLoading();
        void hideLoading();
        void showError();
    }
}
