/*
 * Holds one debt's fields as strings, filled through setters that each return this so calls can be
 * chained. The amount, balance and paid-amount getters never return null, while number and status
 * return whatever was set, possibly null.
 */
package au.gov.welsarix.elvinor.myo.model;

public class Debt {

    private String number;
    private String amount;
    private String dueDate;
    private String balance;
    private String paidAmount;
    private String status;
    private String reference;

    public String getNumber() {
        return this.number;
    }

    public String getAmount() {
        // Falls back to the string "0" when unset, so a caller formatting or parsing the value
        // gets zero instead of null; balance and paid amount follow the same rule.
        return this.amount == null ? "0" : this.amount;
    }

    public String getBalance() {
        return this.balance == null ? "0" : this.balance;
    }

    public String getPaidAmount() {
        return this.paidAmount == null ? "0" : this.paidAmount;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Returning this lets a caller chain the setters, e.g. new
     * Debt().setNumber(n).setAmount(a).setStatus(s).
     */
    public Debt setNumber(String number) {
        this.number = number;
        return this;
    }

    public Debt setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public Debt setDueDate(String dueDate) {
        this.dueDate = dueDate;
        return this;
    }

    public Debt setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    public Debt setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
        return this;
    }

    public Debt setStatus(String status) {
        this.status = status;
        return this;
    }

    public Debt setReference(String reference) {
        this.reference = reference;
        return this;
    }
}
