package au.gov.welsarix.elvinor.pch.model;

/**
 * Represents a summary of the current and next financial year that are displayed to the user.
 */
public class ObvaLinSummary {
    private final String nextFinancialYear;
    private final String currentFinancialYear;

    /**
     * Takes the current year first and the next year second. Both are fixed once constructed.
     */
    public ObvaLinSummary(String currentFinancialYear, String nextFinancialYear) {
        this.nextFinancialYear = nextFinancialYear;
        this.currentFinancialYear = currentFinancialYear;
    }

    public String getCurrentFinancialYear() {
        return currentFinancialYear;
    }

    public String getNextFinancialYear() {
        return nextFinancialYear;
    }
}
