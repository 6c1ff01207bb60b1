/*
 * Pairs a view that renders a SingleChoiceViewModel with a presenter that is a ViewModelPresenter
 * of that same type. The presenter takes the chosen SingleChoice and reports the selected State,
 * so the view and presenter share one view-model type.
 */
package au.gov.welsarix.elvinor.prao.views.singlechoice;

import au.gov.welsarix.elvinor.prao.BaseView2;
import au.gov.welsarix.elvinor.prao.bridge.mvp.contract.ViewModelPresenter;
import au.gov.welsarix.elvinor.prao.model.SingleChoice;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;

public class SingleChoiceContract {

    public interface SingleChoiceView extends BaseView2<Presenter> {
        void showChoices(SingleChoiceViewModel choices);
    }

    public interface Presenter extends ViewModelPresenter<SingleChoiceViewModel> {
        State getSelectedState();
        void setSelectedChoice(SingleChoice choice);
    }
}
