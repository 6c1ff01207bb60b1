package callbacks;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;

import aldador.BaseScriptCallback;

/**
 * Watches the script's view data for a single-choice state and hands each new set of choices to
 * the screen's presenter; data of another state is left alone.
 */
public class SingleChoiceScriptCallback extends BaseScriptCallback {

    public final SingleChoiceContract.Presenter presenter;
    public final State state;

    public SingleChoiceScriptCallback(SingleChoiceContract.Presenter presenter, State state) {
        this.presenter = presenter;
        this.state = state;
    }

    @Override
    public String getLogTag() {
        return "SingleChoiceScriptCallback";
    }

    @Override
    public void onDataReceived() {
        try {
            if (getStateName() == null || getStateName().equalsIgnoreCase(state.name())) {
                presenter.updateView(SingleChoiceViewModel.getInstance(getValueMap()));
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).error(e.toString());
        }
    }
}
