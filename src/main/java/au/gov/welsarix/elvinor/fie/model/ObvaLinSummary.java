/*
 * Holds a current and a next financial-year string.
 */
package au.gov.welsarix.elvinor.fie.model;

public class ObvaLinSummary {

    private String nextFinancialYear;
    private String currentFinancialYear;

    /**
     * Takes current first, then next, unlike the field order; swapped arguments would silently mix
     * the years.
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
