/*
 * Carries an entered amount, an outstanding balance and a customer reference, all as strings;
 * callers can only create it through send, which builds and posts it at once.
 */
package au.gov.welsarix.elvinor.myo.events;

public class AmountChangedEvent extends AbstractMyoEvent {

    private final String amount;
    private final String outstandingBalance;
    private final String ippCustomerReference;

    public static void send(String amount, String outstandingBalance, String ippCustomerReference) {
        new AmountChangedEvent(amount, outstandingBalance, ippCustomerReference).post();
    }

    /**
     * Private, so every instance is posted as soon as it is built; the values are stored unparsed
     * and unchecked, and null passes straight through.
     */
    private AmountChangedEvent(String amount, String outstandingBalance, String ippCustomerReference) {
        this.amount = amount;
        this.outstandingBalance = outstandingBalance;
        this.ippCustomerReference = ippCustomerReference;
    }

    public String getAmount() {
        return amount;
    }

    public String getOutstandingBalance() {
        return outstandingBalance;
    }

    public String getIppCustomerReference() {
        return ippCustomerReference;
    }
}
