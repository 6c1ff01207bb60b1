/*
 * Gives the summary screen its name, a SummaryPresenter and a view that the presenter builds on
 * first request.
 */
package au.gov.welsarix.elvinor.ccr.views.summary;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.CcrViewCallable;

public class SummaryViewCallable implements CcrViewCallable {

    private SummaryPresenter summaryPresenter;

    public SummaryViewCallable() {
        summaryPresenter = new SummaryPresenter();
    }

    @Override
    public String getName() {
        return SummaryView.class.getSimpleName();
    }

    @Override
    public BasePresenter getPresenter() {
        return summaryPresenter;
    }

    @Override
    public View getView(Context context) {
        return (View) summaryPresenter.getView(context);
    }

    @Override
    public boolean viewAlreadyShowing(View currentView) {
        // True for any SummaryView, subclasses included, and false for null or any other view.
        return currentView instanceof SummaryView;
    }
}
