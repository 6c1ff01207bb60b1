/*
 * Pairs the single-choice view, which takes whole view models through updateModel, with a
 * presenter that handles a picked item, listens for view model changes and exposes the State its
 * callback needs.
 */
package au.gov.welsarix.elvinor.ccr.views.singlechoice;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.BaseView;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.ccr.model.SingleChoice;
import au.gov.welsarix.elvinor.ccr.model.State;

public class SingleChoiceContract {

    public interface View extends BaseView<Presenter> {
        void updateModel(SingleChoiceViewModel viewModel);
    }

    public interface Presenter extends BasePresenter<View>, AbstractCcrCallback.Listener<SingleChoiceViewModel> {
        void onChoiceMade(SingleChoice singleChoice);

        State getState();
    }
}
