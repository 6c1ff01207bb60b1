/*
 * Creates the summary view lazily and forwards a section's button action to the shared PraoBridge.
 */
package app.summary2;

import android.content.Context;

import app.model3.PraoBridgeHolder;
import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.elvinor.reviewforms.model.Button;
import au.gov.welsarix.elvinor.ccr.views.summary.SummarySection;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract;

public class SummaryPresenter implements SummaryContract.Presenter {

    public SummaryView2 view;

    /**
     * Builds and lays out the view once, then returns that same instance on later calls, whatever
     * context is passed.
     */
    public SummaryView2 getOrCreateView(Context context) {
        if(view == null){
            view = new SummaryViewImpl(context);
            view.layout(this);
        }
        return view;
    }


	@Override
	public void onSectionAction(SummarySection section) {
		Button button = section.getButton();
		// The section must have a button with an action; its id and name go to the bridge.
		getBridge().didSelectAction(button.getAction().getId(), button.getAction().getName());
	}

	public final PraoBridge getBridge() {
		return PraoBridgeHolder.getPraoBridge();
	}
}
