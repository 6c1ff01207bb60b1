/*
 * Posts a payment arrangement amount with three frequency flags, created only through send; the
 * flags are independent booleans, and nothing here requires exactly one of them to be set.
 */
package au.gov.welsarix.elvinor.myo.events;

public class PaymentArrangementAmountUpdateEvent extends AbstractMyoEvent {

    private final String amount;
    private final boolean weekly;
    private final boolean fortnightly;
    private final boolean monthly;

    public static void send(String amount, boolean weekly, boolean fortnightly, boolean monthly) {
        new PaymentArrangementAmountUpdateEvent(amount, weekly, fortnightly, monthly).post();
    }

    private PaymentArrangementAmountUpdateEvent(String amount, boolean weekly, boolean fortnightly, boolean monthly) {
        this.amount = amount;
        this.weekly = weekly;
        this.fortnightly = fortnightly;
        this.monthly = monthly;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isWeekly() {
        return weekly;
    }

    public boolean isFortnightly() {
        return fortnightly;
    }

    public boolean isMonthly() {
        return monthly;
    }

    /**
     * Builds a JSON-like string for logging by concatenation, with no escaping; amount 50.00 and
     * weekly set gives { "amount": "50.00", "weekly": true, "fortnightly": false, "monthly": false
     * }, and a null amount prints as "null" in quotes.
     */
    @Override
    public String toString() {
        return "{ " +
                "\"amount\": " + "\"" + amount + "\"" +
                ", \"weekly\": " + Boolean.toString(weekly) +
                ", \"fortnightly\": " + Boolean.toString(fortnightly) +
                ", \"monthly\": " + Boolean.toString(monthly) +
                " }";
    }
}
