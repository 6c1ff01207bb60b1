/*
 * Exposes the receipt screen by name, presenter and view, creating one ReceiptPresenter per
 * instance that getView reuses to build each new view.
 */
package au.gov.welsarix.elvinor.ha.views.receipt;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.ha.BasePresenter;
import au.gov.welsarix.elvinor.ha.HistoricalAssessmentViewCallable;

public class ReceiptViewCallable implements HistoricalAssessmentViewCallable {

    private ReceiptPresenter presenter;

    public ReceiptViewCallable() {
        this.presenter = new ReceiptPresenter();
    }

    @Override
    public String getName() {
        return ReceiptView.class.getSimpleName();
    }

    @Override
    public BasePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public View getView(Context context) {
        View view = (View) this.presenter.getView(context);
        return view;
    }

    @Override
    public boolean viewAlreadyShowing(View currentView) {
        // Reports false for any current view, so a receipt view on screen is never treated as
        // already showing.
        return false;
    }
}
