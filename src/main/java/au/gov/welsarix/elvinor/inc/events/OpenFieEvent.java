package au.gov.welsarix.elvinor.inc.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Carries the base financial year taken from a financial year range, e.g. "2013 - 2014" gives "2014".
 */
public class OpenFieEvent extends Event {
    private final String financialYear;

    public OpenFieEvent(String financialYearRange) {
        if (financialYearRange == null) {
            throw new RuntimeException("FinancialYearRange cannot be null.");
        }
        // Keeps the trimmed text after the first hyphen. With no hyphen, indexOf gives -1, so the
        // whole trimmed string is kept.
        this.financialYear = financialYearRange.substring(financialYearRange.indexOf("-") + 1).trim();
    }

    public String getFinancialYear() {
        return financialYear;
    }
}
