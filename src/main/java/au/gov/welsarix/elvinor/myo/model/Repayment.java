/*
 * Holds one repayment row, the kind DebtHistory keeps in its list. Its date is split into separate
 * day, month and year strings, alongside transaction text, amount and balance, each with a plain
 * getter and setter.
 */
package au.gov.welsarix.elvinor.myo.model;

public class Repayment {

    private String day;
    private String month;
    private String year;
    private String transactionText;
    private String amount;
    private String balance;

    public String getDay() {
        return this.day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return this.month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTransactionText() {
        return this.transactionText;
    }

    public void setTransactionText(String transactionText) {
        this.transactionText = transactionText;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        // The key order puts balance before amount, unlike the field order. Values are not
        // escaped, so null fields print as "null" in quotes.
        return "{ \"day\": \"" + day + "\", \"month\": \"" + month + "\", \"year\": \"" + year +
               "\", \"transactionText\": \"" + transactionText + "\", \"balance\": \"" + balance +
               "\", \"amount\": \"" + amount + "\" }";
    }
}
