/*
 * Carries one Receipt to subscribers; the public field also allows reading or replacing it
 * directly.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.common.model.Receipt;

public class HistoryEvent extends Event {
    public Receipt receipt;

    public HistoryEvent(Receipt receipt) {
        this.receipt = receipt;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
