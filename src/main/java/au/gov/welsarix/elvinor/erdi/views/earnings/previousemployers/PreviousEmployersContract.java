/*
 * Pairs the previous-employers presenter with its view. The presenter also listens for
 * PreviousEmployerViewModel updates and handles taps on an employer, and the view renders a given
 * model.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.BaseView;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;

public class PreviousEmployersContract {

	public interface Presenter extends BasePresenter<View>, AbstractErdiCallback.Listener<PreviousEmployerViewModel> {
		void onPreviousEmployerClicked(PreviousEmployer previousEmployer);
	}

	public interface View extends BaseView<Presenter> {
		void showPreviousEmployers(PreviousEmployerViewModel viewModel);
	}
}
