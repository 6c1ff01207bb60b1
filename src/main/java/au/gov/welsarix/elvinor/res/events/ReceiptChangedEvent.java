/*
 * Event wrapping a ReceiptModel; handlers read it through getReceiptModel, which returns the same
 * instance given to the constructor.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.res.receipt.ReceiptModel;

public class ReceiptChangedEvent extends Event {
    private final ReceiptModel receiptModel;

    public ReceiptChangedEvent(ReceiptModel receiptModel) {
        this.receiptModel = receiptModel;
    }

    public ReceiptModel getReceiptModel() {
        return receiptModel;
    }
}
