/*
 * Lets the host create and identify the landing screen: the view comes from the presenter's cached
 * view, and the name is the view class's simple name.
 */
package au.gov.welsarix.elvinor.ccr.views.landing;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.CcrViewCallable;

/**
 * Callable that creates the landing view.
 */

public class LandingViewCallable implements CcrViewCallable {

    private LandingPresenter presenter = new LandingPresenter();

    @Override
    public String getName() {
        return LandingView.class.getSimpleName();
    }

    @Override
    public BasePresenter<LandingContract.View> getPresenter() {
        return presenter;
    }

    @Override
    public View getView(Context context) {
        return (View) presenter.getView(context);
    }

    @Override
    public boolean viewAlreadyShowing(View sessionView) {
        // A session already showing any LandingView counts as showing this screen.
        return sessionView instanceof LandingView;
    }
}
