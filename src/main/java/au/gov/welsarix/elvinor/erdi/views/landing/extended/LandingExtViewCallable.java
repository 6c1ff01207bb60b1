/*
 * Connects the landing extension screen to the ERDI view lookup: it owns one presenter, gets the
 * view from it and recognises a LandingExtView that is already showing.
 */
package au.gov.welsarix.elvinor.erdi.views.landing.extended;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.ErdiViewCallable;
import au.gov.welsarix.elvinor.erdi.views.landing.LandingView;

public class LandingExtViewCallable implements ErdiViewCallable {

    private LandingExtPresenter presenter = new LandingExtPresenter();

    @Override
    public String getName() {
        // The name comes from LandingView's class, not LandingExtView's.
        return LandingView.class.getSimpleName();
    }

    @Override
    public boolean viewAlreadyShowing(View currentView) {
        return currentView instanceof LandingExtView;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public View getView(Context context) {
        // The cast holds because the presenter only ever builds a LandingExtView.
        LandingExtView view = (LandingExtView) presenter.getView(context);
        return view;
    }

}
