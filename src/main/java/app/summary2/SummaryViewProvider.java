/*
 * Exposes the summary screen under SummaryViewImpl's simple class name, getting the view from the
 * one presenter it keeps for its lifetime.
 */
package app.summary2;

import android.content.Context;
import android.view.View;

import app.model3.NamedView;

public class SummaryViewProvider implements NamedView {

    public SummaryPresenter presenter = new SummaryPresenter();

    @Override
    public String getName() {
        return SummaryViewImpl.class.getSimpleName();
    }

    @Override
    public View getView(Context context) {
        return (View)presenter.getOrCreateView(context);
    }

    @Override
    public boolean viewAlreadyShowing(View view) {
        // Matches by type only, so any SummaryViewImpl counts as already showing.
        return (view instanceof SummaryViewImpl);
    }
}
