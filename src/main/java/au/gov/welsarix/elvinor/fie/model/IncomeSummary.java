/*
 * Holds a summary of income for one year as values set once in the constructor, including the list
 * of CombinedIncomeComponent lines and the selected decrease reason.
 */
package au.gov.welsarix.elvinor.fie.model;

import java.util.List;

public class IncomeSummary {
    private final String year;
    private final String combinedIncome;
    private final boolean showAllOtherIncomeTypesMessage;
    /**
     * The list reference is stored as passed, so the caller and this object share it and getIncome
     * returns that same list.
     */
    private final List<CombinedIncomeComponent> income;
    /**
     * Whatever string the caller passes is kept, including null.
     */
    private final String selectedIncomeDecreaseReason;

    public IncomeSummary(String year, String combinedIncome,
                         boolean showAllOtherIncomeTypesMessage,
                         List<CombinedIncomeComponent> income,
                         String selectedIncomeDecreaseReason) {

        this.year = year;
        this.combinedIncome = combinedIncome;
        this.showAllOtherIncomeTypesMessage = showAllOtherIncomeTypesMessage;
        this.income = income;
        this.selectedIncomeDecreaseReason = selectedIncomeDecreaseReason;
    }

    public String getCombinedIncome() {
        return combinedIncome;
    }

    public List<CombinedIncomeComponent> getIncome() {
        return income;
    }

    public String getSelectedIncomeDecreaseReason() {
        return selectedIncomeDecreaseReason;
    }

    public String getYear() {
        return year;
    }

    public boolean isShowAllOtherIncomeTypesMessage() {
        return showAllOtherIncomeTypesMessage;
    }
}
