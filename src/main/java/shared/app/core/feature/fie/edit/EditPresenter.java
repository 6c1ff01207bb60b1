package shared.app.core.feature.fie.edit;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;

/**
 * Presenter of the income estimate edit screen: holds what the activity hands it for its view.
 */
public class EditPresenter implements BasePresenter2 {

    private IncomeSummary incomeSummary;

    public void updateIncomeSummary(IncomeSummary incomeSummary) {
        this.incomeSummary = incomeSummary;
    }

    public IncomeSummary getIncomeSummary() {
        return incomeSummary;
    }

    private String validateUrl;
    private String validatePayload;

    public void validateFieData(String url, String payload) {
        this.validateUrl = url;
        this.validatePayload = payload;
    }

    public String getValidateUrl() {
        return validateUrl;
    }

    public String getValidatePayload() {
        return validatePayload;
    }
}
