/*
 * Carries one Receipt as an Event; the constructor's argument is kept in a final field and
 * returned unchanged by getReceipt.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.fie.model.Receipt;

public class FieReceiptEvent extends Event {

    private final Receipt receipt;

    public FieReceiptEvent(Receipt serializable) {
        this.receipt = serializable;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
