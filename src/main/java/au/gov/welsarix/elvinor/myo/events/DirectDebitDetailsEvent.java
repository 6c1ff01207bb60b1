package au.gov.welsarix.elvinor.myo.events;

/**
 * The bank account details the script holds for a direct debit arrangement.
 */
public class DirectDebitDetailsEvent extends AbstractMyoEvent {

    private final String accountName;
    private final String bsb;
    private final String accountNumber;

    public static void send(String accountName, String bsb, String accountNumber) {
        new DirectDebitDetailsEvent(accountName, bsb, accountNumber).post();
    }

    private DirectDebitDetailsEvent(String accountName, String bsb, String accountNumber) {
        this.accountName = accountName;
        this.bsb = bsb;
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBsb() {
        return bsb;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
