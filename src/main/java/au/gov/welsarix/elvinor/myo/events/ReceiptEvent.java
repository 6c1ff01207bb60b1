/*
 * Posts a typed Receipt model, unlike the card and withholdings receipt events that carry raw
 * maps; send is its only entry point.
 */
package au.gov.welsarix.elvinor.myo.events;

import au.gov.welsarix.elvinor.myo.model.Receipt;

public class ReceiptEvent extends AbstractMyoEvent {

    private final Receipt receipt;

    public static void send(Receipt receipt) {
        new ReceiptEvent(receipt).post();
    }

    private ReceiptEvent(Receipt receipt) {
        this.receipt = receipt;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
