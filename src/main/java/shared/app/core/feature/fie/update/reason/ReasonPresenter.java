package shared.app.core.feature.fie.update.reason;

import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason;
import au.gov.welsarix.elvinor.fie.BasePresenter2;
import java.util.List;

/**
 * Presenter of the income estimate reason screen: holds what the activity hands it for its view.
 */
public class ReasonPresenter implements BasePresenter2 {

    private List<Reason> reasons;
    private String selectedReason;

    public void setReasons(List<Reason> reasons, String selectedReason) {
        this.reasons = reasons;
        this.selectedReason = selectedReason;
    }

    public List<Reason> getReasons() {
        return reasons;
    }

    public String getSelectedReason() {
        return selectedReason;
    }
}
