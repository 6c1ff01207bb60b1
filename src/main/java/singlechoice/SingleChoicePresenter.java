/*
 * Presenter for the single-choice screen: it holds the State, creates its view on the first
 * getView and lays it out with itself, pushes view models to that view, and sends each picked
 * choice to the bridge. updateView needs getView to have run first, because view is only set
 * there.
 */
package singlechoice;

import android.content.Context;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.elvinor.prao.model.SingleChoice;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.ViewAction;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract;

import app.model3.PraoBridgeHolder;

public class SingleChoicePresenter implements SingleChoiceContract.Presenter {

    public SingleChoiceView view;
    public State state;

    public SingleChoicePresenter(final State state) {
        this.state = state;
    }

    /**
     * Looked up from the holder on every call rather than stored, so the bridge current at the
     * moment of each call is used.
     */
    public final PraoBridge getBridge() {
        return PraoBridgeHolder.getPraoBridge();
    }

    @Override
    public void selectChoice(SingleChoice choice) {
        ViewAction action = choice.getAction();
        getBridge().callHandlerMethod(action.getName(), action.getId(), choice.getLabel());
    }

    public SingleChoiceView getView(Context context) {
        // Created and laid out only once; later calls return the same view, and the passed context
        // is then ignored.
        if (view == null) {
            view = new SingleChoiceViewImpl(context);
            view.layout(this);
        }
        return view;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void updateView(SingleChoiceViewModel viewModel) {
        view.showViewModel(viewModel);
    }

}
