/*
 * Holds the income list and the add flag for the summary screen and exposes them through
 * data-binding getters. Each setter replaces the stored state and then notifies its binding id, so
 * the bound layout re-reads the value. The year labels and the year selection come from state
 * inherited from Header: the inherited incomeSummary and the current-year selection flag.
 */
package au.gov.welsarix.elvinor.inc.summary;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.inc.model.Header;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.rhino.model.FinancialYearSummary;

import generated.app.base.data.resources.BindingIds;
import generated.app.base.data.resources.StringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * This model represents the summary of the incomes.
 *
 */
public class SummaryModel extends Header {

    /**
     * The list object is final and is refilled in place, so a reference returned by getIncomes
     * keeps seeing later updates.
     */
    @Bindable
    public final List<Income> incomes = new ArrayList<>();
    public boolean canAdd;

    public void setIncomes(List<Income> incomes) {

        // A null argument throws NullPointerException here, before the stored list is touched.
        String message = "setIncomes: " + incomes.size();
        this.incomes.clear();
        this.incomes.addAll(incomes);
        notifyPropertyChanged(BindingIds.incomes);
    }

    @Override
    public String getTitle() {

        return DHSApplication.getInstance().getString(StringIds.summary);
    }

    @Bindable
    public String getCurrentYearText() {

        // Gives null when the summary has no current year, so the bound label gets no text.
        FinancialYearSummary summary = incomeSummary.getCurrentFinancialYear();
        return (null == summary) ? null : summary.getFinancialYear();
    }

    @Bindable
    public String getNextYearText() {

        FinancialYearSummary summary = incomeSummary.getNextFinancialYear();
        return (null == summary) ? null : summary.getFinancialYear();
    }

    public List<Income> getIncomes() {

        String message = "getIncomes: " + incomes.size();
        return incomes;
    }

    /**
     * Returns true for an empty list or when every amount is exactly zero. For example, amounts
     * 0.0 and 0.0 give true, while 0.0 and 12.5 stop at the second item and give false.
     */
    public boolean hasOnlyZeroIncomes() {

        if (incomes.isEmpty()) {
            return true;
        }

        for (Income income : incomes) {
            if (income.getAmountAsDouble() != 0D) {
                return false;
            }
        }

        return true;
    }

    @Bindable
    public boolean getCanAdd() {

        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {

        String message = "setCanAdd: " + canAdd;
        this.canAdd = canAdd;
        notifyPropertyChanged(BindingIds.canAdd);
    }

    @Bindable
    public boolean isAddEnabled() {

        return false;
    }

    @Bindable
    public boolean isCurrentYearSelected() {

        return isCurrentfinancialYearSelected();
    }

    /**
     * Both selection getters read the one inherited flag, so exactly one of them is true.
     */
    @Bindable
    public boolean isNextYearSelected() {

        return !isCurrentfinancialYearSelected();
    }
}
