package shared.app.core.feature.fie.financialyear;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.ObvaLinSummary;
import shared.app.core.feature.fie.controller.FieController;

/**
 * Presenter of the income estimate financial year screen: holds what the activity hands it for its
 * view and reports the year the user picks to the script context.
 */
public class FinancialYearPresenter implements BasePresenter2 {

    private ObvaLinSummary obvaLinSummary;
    private FinancialYearView view;

    public void setView(FinancialYearView view) {
        this.view = view;
    }

    /** The shown screen draws the years as they arrive (on the script's thread: drawn on its own). */
    public void setObvaLinSummary(ObvaLinSummary obvaLinSummary) {
        this.obvaLinSummary = obvaLinSummary;
        if (view != null) {
            view.post(view::bind);
        }
    }

    public ObvaLinSummary getObvaLinSummary() {
        return obvaLinSummary;
    }

    /** Does nothing until the year options have arrived. */
    public void onCurrentFinancialYearSelected() {
        if (obvaLinSummary != null) {
            FieController.getJsCallbacks().didSelectFinancialYear(obvaLinSummary.getCurrentFinancialYear());
        }
    }

    public void onNextFinancialYearSelected() {
        if (obvaLinSummary != null) {
            FieController.getJsCallbacks().didSelectFinancialYear(obvaLinSummary.getNextFinancialYear());
        }
    }
}
