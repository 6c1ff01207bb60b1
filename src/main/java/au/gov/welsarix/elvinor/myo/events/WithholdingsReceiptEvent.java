/*
 * Posts a withholdings receipt as a raw map, like CardReceiptEvent; send is the only entry point,
 * and the map is stored as given.
 */
package au.gov.welsarix.elvinor.myo.events;

import java.util.Map;

public class WithholdingsReceiptEvent extends AbstractMyoEvent {

    private final Map<String, ?> receipt;

    public static void send(Map<String, ?> receipt) {
        new WithholdingsReceiptEvent(receipt).post();
    }

    private WithholdingsReceiptEvent(Map<String, ?> receipt) {
        this.receipt = receipt;
    }

    public Map<String, ?> getReceipt() {
        return receipt;
    }
}
