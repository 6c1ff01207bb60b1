/*
 * Keeps the State for a single-choice screen, builds its SingleChoiceView on first request, relays
 * view model updates to that view and sends each picked choice to the bridge.
 */
package au.gov.welsarix.elvinor.ccr.views.singlechoice;

import android.content.Context;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.bridge.CcrBridge;
import au.gov.welsarix.elvinor.ccr.model.SingleChoice;
import au.gov.welsarix.elvinor.ccr.model.State;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;

public class SingleChoicePresenter implements SingleChoiceContract.Presenter {

    private final static String TAG = "SingleChoicePresenter";

    private SingleChoiceContract.View singleChoiceView;

    private State state;

    public SingleChoicePresenter(State state) {
        this.state = state;
    }

    private CcrBridge getBridge() {
        return Injection.getBridge();
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void onChoiceMade(SingleChoice singleChoice) {
        ViewAction viewAction = singleChoice.getAction();
        // Passes the action's name, then its id, then the choice's label; the choice must carry a
        // non-null action.
        getBridge().callHandlerMethod(viewAction.getName(), viewAction.getId(), singleChoice.getLabel());
    }

    @Override
    public SingleChoiceContract.View getView(Context context) {
        // The view is built and laid out once; later calls return it and ignore the context they
        // pass.
        if (singleChoiceView == null) {
            singleChoiceView = new SingleChoiceView(context);
            singleChoiceView.layout(this);
        }
        return singleChoiceView;
    }

    @Override
    public void viewModelChanged(SingleChoiceViewModel viewModel) {
        // Needs getView to have run first, otherwise singleChoiceView is still null.
        singleChoiceView.updateModel(viewModel);
    }
}
