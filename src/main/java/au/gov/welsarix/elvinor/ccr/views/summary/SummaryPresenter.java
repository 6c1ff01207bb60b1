/*
 * Builds and keeps one SummaryView and turns a clicked summary section into an action selection on
 * the bridge.
 */
package au.gov.welsarix.elvinor.ccr.views.summary;

import android.content.Context;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.bridge.CcrBridge;
import au.gov.welsarix.elvinor.reviewforms.model.Button;

public class SummaryPresenter implements SummaryContract.Presenter {

    @SuppressWarnings("unused")
    private static final String TAG = "SummaryPresenter";

    private SummaryContract.View summaryView;

    private CcrBridge getBridge() {
        return Injection.getBridge();
    }

    @Override
    public void onSummarySectionClicked(SummarySection summarySection) {
        Button button = summarySection.getButton();
        // Passes the action id first, then its name; the section must have a button with a
        // non-null action.
        getBridge().didSelectAction(button.getAction().getId(), button.getAction().getName());
    }

    @Override
    public SummaryContract.View getView(Context context) {
        // Built and laid out once with this presenter, then reused on later calls whatever context
        // they pass.
        if (summaryView == null) {
            summaryView = new SummaryView(context);
            summaryView.layout(this);
        }

        return summaryView;
    }
}
