/*
 * Links the landing screen to the ErdiViewCallable contract. LandingPresenter caches its view, so
 * repeated getView calls on one callable return the same LandingView.
 */
package au.gov.welsarix.elvinor.erdi.views.landing;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.ErdiViewCallable;

public class LandingViewCallable implements ErdiViewCallable {


	private LandingPresenter presenter = new LandingPresenter();

	@Override
	public String getName() {
		return LandingView.class.getSimpleName();
	}

	@Override
	public boolean viewAlreadyShowing(View view) {
		// An existing view counts as showing when it has this type.
		return (view instanceof LandingView);
	}

	@Override
	public BasePresenter getPresenter() {
		return presenter;
	}

	@Override
	public View getView(Context context) {
		return (View) presenter.getView(context);
	}

}
