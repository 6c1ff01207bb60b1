package shared.app.core.feature.fie.financialyear;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.ObvaLinSummary;

/**
 * Presenter of the income estimate financialyear screen: holds what the activity hands it for its view.
 */
public class FinancialYearPresenter implements BasePresenter2 {

    private ObvaLinSummary obvaLinSummary;

    public void setObvaLinSummary(ObvaLinSummary obvaLinSummary) {
        this.obvaLinSummary = obvaLinSummary;
    }

    public ObvaLinSummary getObvaLinSummary() {
        return obvaLinSummary;
    }
}
