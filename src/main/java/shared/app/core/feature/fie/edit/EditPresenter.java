package shared.app.core.feature.fie.edit;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import shared.app.core.feature.fie.controller.FieController;

/**
 * Presenter of the income estimate edit screen: holds what the activity hands it for its view
 * and hands the estimate's validation to the script context.
 */
public class EditPresenter implements BasePresenter2 {

    private IncomeSummary incomeSummary;
    private EditView view;

    public void setView(EditView view) {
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

    /** Opens the income type the user taps for input. */
    public void selectIncomeComponent(CombinedIncomeComponent component) {
        FieController.getJsCallbacks().didSelectEditIncomeComponent(component.getName());
    }

    public void validateFieData(String url, String payload) {
        FieController.getJsCallbacks().validateFie(url, payload);
    }
}
