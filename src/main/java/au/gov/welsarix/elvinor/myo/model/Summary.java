/*
 * Holds total debt, total paid, due date and status as strings, plus a has-plan flag. Every setter
 * returns this for chaining.
 */
package au.gov.welsarix.elvinor.myo.model;

public class Summary {
    private String totalDebt;
    private String totalPaid;
    private String dueDate;
    private String status;
    private boolean hasPlan;

    /**
     * Getters return exactly what was set, so unset fields read as null, unlike Debt, whose
     * amount-like getters default to "0".
     */
    public String getTotalDebt() {
        return this.totalDebt;
    }

    public String getTotalPaid() {
        return this.totalPaid;
    }

    public String getDueDate() {
        return this.dueDate;
    }

    public String getStatus() {
        return this.status;
    }

    public Summary setHasPlan(boolean hasPlan) {
        this.hasPlan = hasPlan;
        return this;
    }

    public Summary setTotalDebt(String totalDebt) {
        this.totalDebt = totalDebt;
        return this;
    }

    public Summary setTotalPaid(String totalPaid) {
        this.totalPaid = totalPaid;
        return this;
    }

    public Summary setDueDate(String dueDate) {
        this.dueDate = dueDate;
        return this;
    }

    public Summary setStatus(String status) {
        this.status = status;
        return this;
    }
}
