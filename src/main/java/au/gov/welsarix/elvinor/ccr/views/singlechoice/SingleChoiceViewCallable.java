/*
 * Wraps a SingleChoicePresenter built from the given State, so the screen can be found by name and
 * its view fetched. The presenter builds the view on first request and reuses it.
 */
package au.gov.welsarix.elvinor.ccr.views.singlechoice;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.CcrViewCallable;
import au.gov.welsarix.elvinor.ccr.model.State;

public class SingleChoiceViewCallable implements CcrViewCallable {

    private SingleChoicePresenter presenter;

    public SingleChoiceViewCallable(State state) {
        presenter = new SingleChoicePresenter(state);
    }

    @Override
    public String getName() {
        return SingleChoiceView.class.getSimpleName();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public View getView(Context context) {
        // The presenter returns the SingleChoiceView it built, and the cast treats it as an
        // Android View.
        return (View) presenter.getView(context);
    }

    @Override
    public boolean viewAlreadyShowing(View currentView) {
        // Always false, so this screen is never reported as already on display.
        return false;
    }
}
