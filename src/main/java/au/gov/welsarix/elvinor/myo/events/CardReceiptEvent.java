/*
 * Posts a card receipt as a raw map; send is the only way to create one, and the map reference is
 * stored as given rather than copied.
 */
package au.gov.welsarix.elvinor.myo.events;

import java.util.Map;

public class CardReceiptEvent extends AbstractMyoEvent {

    private final Map<String, ?> receipt;

    public static void send(Map<String, ?> receipt) {
        new CardReceiptEvent(receipt).post();
    }

    private CardReceiptEvent(Map<String, ?> receipt) {
        this.receipt = receipt;
    }

    public Map<String, ?> getReceipt() {
        return receipt;
    }
}
