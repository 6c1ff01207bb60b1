package au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice;

import au.gov.welsarix.elvinor.prao.model.SingleChoice;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;

/**
 * The PRAO single-choice screen: the script's choices for a state, one of which the person picks.
 */
public class SingleChoiceContract {

    public interface Presenter {
        void selectChoice(SingleChoice choice);

        State getState();

        void updateView(SingleChoiceViewModel viewModel);
    }
}
