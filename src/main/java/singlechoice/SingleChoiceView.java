/*
 * View side of the single-choice screen: it adds to ViewPresenter a way to display a
 * SingleChoiceViewModel.
 */
package singlechoice;

import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract;

import app.model3.ViewPresenter;

public interface SingleChoiceView extends ViewPresenter<SingleChoiceContract.Presenter> {

    void showViewModel(SingleChoiceViewModel viewModel);

}
