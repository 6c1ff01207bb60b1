/*
 * Registers the summary screen with the review-forms framework. It owns one SummaryPresenter,
 * names the screen after SummaryView and builds views through that presenter. It treats any
 * current SummaryView as already showing.
 */
package au.gov.welsarix.elvinor.erdi.views.summary;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseViewCallable;

public class SummaryViewCallable implements BaseViewCallable {
    private SummaryPresenter presenter = new SummaryPresenter();

    @Override
    public String getName() {
        return SummaryView.class.getSimpleName();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public View getView(Context context) {
        // Each call makes a new view through the same presenter instance.
        return (View) presenter.getView(context);
    }

    @Override
    public boolean viewAlreadyShowing(View currentView) {
        return currentView instanceof SummaryView;
    }
}
