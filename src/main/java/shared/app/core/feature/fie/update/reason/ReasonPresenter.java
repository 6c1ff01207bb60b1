package shared.app.core.feature.fie.update.reason;

import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason;
import au.gov.welsarix.elvinor.fie.BasePresenter2;
import java.util.List;
import shared.app.core.feature.fie.controller.FieController;

/**
 * Presenter of the income estimate reason screen: holds what the activity hands it for its view
 * and tells the script context which reason the user picked.
 */
public class ReasonPresenter implements BasePresenter2 {

    private List<Reason> reasons;
    private String selectedReason;
    private ReasonView view;

    public void setView(ReasonView view) {
        this.view = view;
    }

    /** The shown screen draws it anew (it arrives on the script's thread). */
    private void redraw() {
        if (view != null) {
            view.post(view::bind);
        }
    }

    public void setReasons(List<Reason> reasons, String selectedReason) {
        this.reasons = reasons;
        this.selectedReason = selectedReason;
        redraw();
    }

    public List<Reason> getReasons() {
        return reasons;
    }

    public String getSelectedReason() {
        return selectedReason;
    }

    /** Marks the reason as the only selected one and reports its name. */
    public void selectReason(Reason reason) {
        if (reasons != null) {
            for (Reason each : reasons) {
                if (each.isSelected()) {
                    each.setSelected(false);
                }
            }
        }
        reason.setSelected(true);
        selectedReason = reason.getName();
        FieController.getJsCallbacks().onReasonSelected(selectedReason);
    }
}
