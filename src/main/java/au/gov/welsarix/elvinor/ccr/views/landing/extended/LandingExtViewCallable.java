/*
 * Registers the extended landing screen under LandingView's simple name and owns one presenter,
 * which creates and caches the view.
 */
package au.gov.welsarix.elvinor.ccr.views.landing.extended;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.CcrViewCallable;
import au.gov.welsarix.elvinor.ccr.views.landing.LandingView;

public class LandingExtViewCallable implements CcrViewCallable {
    private LandingExtPresenter presenter;

    public LandingExtViewCallable() {
        presenter = new LandingExtPresenter();
    }

    @Override
    public String getName() {
        // Returns LandingView's name, not this class's, so this callable is identified by that
        // name.
        return LandingView.class.getSimpleName();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public View getView(Context context) {
        return (View) presenter.getView(context);
    }

    @Override
    public boolean viewAlreadyShowing(View currentView) {
        // Checks the type, not the instance, so any LandingExtView counts as already showing.
        return currentView instanceof LandingExtView;
    }
}
