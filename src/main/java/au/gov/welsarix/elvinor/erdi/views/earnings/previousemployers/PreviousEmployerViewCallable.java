package au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.ErdiViewCallable;

public class PreviousEmployerViewCallable implements ErdiViewCallable {

	private PreviousEmployersPresenter presenter = new PreviousEmployersPresenter();

	@Override
	public String getName() {
		return PreviousEmployersView.class.getSimpleName();
	}

	@Override
	public boolean viewAlreadyShowing(android.view.View view) {
		// An existing view counts as showing when it has this type, whatever data it holds.
		return (view instanceof PreviousEmployersView);
	}

	@Override
	public BasePresenter getPresenter() {
		return presenter;
	}

	@Override
	public View getView(Context context) {
		// PreviousEmployersPresenter builds a new PreviousEmployersView on every call, and that
		// class is an Android View, so the cast holds.
		return (View) presenter.getView(context);
	}

}
