package shared.app.core.feature.fie.summary;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;

/**
 * Presenter of the income estimate summary screen: holds what the activity hands it for its view.
 */
public class SummaryPresenter implements BasePresenter2 {

    private IncomeSummary incomeSummary;

    public void updateIncomeSummary(IncomeSummary incomeSummary) {
        this.incomeSummary = incomeSummary;
    }

    public IncomeSummary getIncomeSummary() {
        return incomeSummary;
    }

    private String fieDataUrl;

    public void fetchFieData(String fieDataUrl) {
        this.fieDataUrl = fieDataUrl;
    }

    public String getFieDataUrl() {
        return fieDataUrl;
    }

    private int summaryActionCount;

    public void onSummaryAction() {
        summaryActionCount++;
    }
}
