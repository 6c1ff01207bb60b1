package shared.app.core.feature.fie.update.review;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;

/**
 * Presenter of the income estimate review screen: holds what the activity hands it for its view.
 */
public class ReviewPresenter implements BasePresenter2 {

    private IncomeSummary incomeSummary;

    public void updateIncomeSummary(IncomeSummary incomeSummary) {
        this.incomeSummary = incomeSummary;
    }

    public IncomeSummary getIncomeSummary() {
        return incomeSummary;
    }

    private String pchDataUrl;

    public void fetchPchData(String pchDataUrl) {
        this.pchDataUrl = pchDataUrl;
    }

    public String getPchDataUrl() {
        return pchDataUrl;
    }

    private String updateUrl;
    private String updatePayload;

    public void updateFieData(String url, String payload) {
        this.updateUrl = url;
        this.updatePayload = payload;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUpdatePayload() {
        return updatePayload;
    }
}
