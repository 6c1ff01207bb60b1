/*
 * Creates the previous-employers view and connects it to bridge traffic. Every getView call builds
 * a new view and replaces the stored one, so viewModelChanged only updates the newest view, and it
 * fails with a null view if it runs before any getView call. A tap sends the chosen employer's
 * action name and id to the bridge.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers;

import android.content.Context;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;

public class PreviousEmployersPresenter implements PreviousEmployersContract.Presenter {

	private PreviousEmployersContract.View view;

	public PreviousEmployersPresenter() {}

	@Override
	public PreviousEmployersContract.View getView(Context context) {
		view = new PreviousEmployersView(context);
		view.layout(this);
		return view;
	}

	private ErdiBridge getBridge() {
		return Injection.getBridge();
	}

	@Override
	public void onPreviousEmployerClicked(PreviousEmployer previousEmployer) {
		// The employer must carry a non-null action, because its name and id are read without a
		// check.
		getBridge().callHandlerMethod(previousEmployer.getAction().getName(), previousEmployer.getAction().getId());
	}

	@Override
	public void viewModelChanged(PreviousEmployerViewModel viewModel) {
		view.showPreviousEmployers(viewModel);
	}
}
