/*
 * Event reporting a completed letters subscription update. It carries the UpdateReceipt and three
 * flags for email, SMS and myGovSubscription, of which exactly one is true.
 */
package au.gov.welsarix.centrelinkexpressplus.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.UpdateReceipt;

public class SuccessfulLettersSubscriptionEvent extends Event {

    private final UpdateReceipt receipt;
    private final boolean emailSubscription;
    private final boolean smsSubscription;
    private final boolean myGovSubscription;


    /**
     * Each factory builds the event and posts it with postSticky in one step, so callers never get
     * an instance back.
     */
    public static void postForEmailSubscription(UpdateReceipt receipt) {
        new SuccessfulLettersSubscriptionEvent(receipt, true, false, false).postSticky();
    }

    public static void postForSmsSubscription(UpdateReceipt receipt) {
        new SuccessfulLettersSubscriptionEvent(receipt, false, true, false).postSticky();
    }

    public static void postForMyGovSubscription(UpdateReceipt receipt) {
        new SuccessfulLettersSubscriptionEvent(receipt, false, false, true).postSticky();
    }

    /**
     * Because this constructor is private, the three factories are the only way to build the
     * event, and each instance has exactly one flag set.
     */
    private SuccessfulLettersSubscriptionEvent(UpdateReceipt receipt, boolean emailSubscription, boolean smsSubscription, boolean myGovSubscription) {
        this.receipt = receipt;
        this.emailSubscription = emailSubscription;
        this.smsSubscription = smsSubscription;
        this.myGovSubscription = myGovSubscription;
    }

    public UpdateReceipt getReceipt() {
        return receipt;
    }

    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    public boolean isSmsSubscription() {
        return smsSubscription;
    }

    public boolean isMyGovSubscription() {
        return myGovSubscription;
    }
}
