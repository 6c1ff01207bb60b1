package shared.app.core.feature.fie.input;

import shared.app.core.feature.fie.controller.FieController;
import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;

/**
 * Presenter of the income estimate input screen: holds what the activity hands it for its view.
 */
public class InputPresenter implements BasePresenter2 {

    private CombinedIncomeComponent incomeComponent;
    private InputView view;

    /** A new screen waits for the income the script is editing: the one held is an earlier screen's. */
    public void setView(InputView view) {
        this.view = view;
        this.incomeComponent = null;
    }

    /** The shown screen draws it anew (it arrives on the script's thread). */
    private void redraw() {
        if (view != null) {
            view.post(view::bind);
        }
    }

    public void setIncomeComponent(CombinedIncomeComponent incomeComponent) {
        this.incomeComponent = incomeComponent;
        redraw();
    }

    public CombinedIncomeComponent getIncomeComponent() {
        return incomeComponent;
    }

    /** The amounts the user enters for the income type being edited go to the script context. */
    public void editCustomerIncome(String amount) {
        FieController.getJsCallbacks().updateCustomerIncome(amount);
    }

    public void editPartnerIncome(String amount) {
        FieController.getJsCallbacks().updatePartnerIncome(amount);
    }
}
