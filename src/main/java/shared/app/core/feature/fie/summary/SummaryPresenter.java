package shared.app.core.feature.fie.summary;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import shared.app.core.feature.fie.controller.FieController;

/**
 * Presenter of the income estimate summary screen: holds what the activity hands it for its view
 * and asks the script context for the estimate's data.
 */
public class SummaryPresenter implements BasePresenter2 {

    private IncomeSummary incomeSummary;
    private SummaryView view;

    public void setView(SummaryView view) {
        this.view = view;
    }

    /** The shown screen draws it anew (it arrives on the script's thread). */
    private void redraw() {
        if (view != null) {
            view.post(view::bind);
        }
    }

    public void updateIncomeSummary(IncomeSummary incomeSummary) {
        this.incomeSummary = incomeSummary;
        redraw();
    }

    public IncomeSummary getIncomeSummary() {
        return incomeSummary;
    }

    /** Fetches the estimate's data at the script's address; the script gets the reply. */
    public void fetchFieData(String url) {
        FieController.getJsCallbacks().retrieveFie(url);
    }

    /** The summary's Update: on to the estimate by income type (the script's done on its summary). */
    public void onSummaryAction() {
        FieController.getJsCallbacks().onDoneClicked();
    }
}
