/*
 * Holds an account number, last-updated text and a list of Repayment rows. The list is created
 * once and never replaced, so setRepayments copies values into it and getRepayments hands out that
 * same live list, which callers can modify.
 */
package au.gov.welsarix.elvinor.myo.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DebtHistory {

    private String accountNumber;
    private String lastUpdated;
    private final List<Repayment> repayments = new ArrayList<>();


    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getLastUpdated() {
        return this.lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public List<Repayment> getRepayments() {
        return this.repayments;
    }

    public void setRepayments(Collection<Repayment> values) {
        // Clears first, so passing null or an empty collection leaves the list empty rather than
        // keeping old entries.
        this.repayments.clear();
        if (values != null && !values.isEmpty()) {
            this.repayments.addAll(values);
        }
    }

}
