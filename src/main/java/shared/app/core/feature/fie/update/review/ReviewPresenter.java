package shared.app.core.feature.fie.update.review;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import shared.app.core.feature.fie.controller.FieController;

/**
 * Presenter of the income estimate review screen: holds what the activity hands it for its view
 * and hands the payment choices fetch and the estimate's update to the script context.
 */
public class ReviewPresenter implements BasePresenter2 {

    private IncomeSummary incomeSummary;
    private ReviewView view;

    public void setView(ReviewView view) {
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

    public void fetchPchData(String url) {
        FieController.getJsCallbacks().getPchData(url);
    }

    /** Submits the updated estimate. */
    public void updateFieData(String url, String payload) {
        FieController.getJsCallbacks().updateFie(url, payload);
    }
}
