/*
 * Posts a ReceiptModel to subscribers; send is the only way to create one, and the model is stored
 * as passed, without copying.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.pch.model.ReceiptModel;

public class ReceiptEvent extends AbstractPchEvent {

    private final ReceiptModel receiptModel;

    private ReceiptEvent(ReceiptModel receiptModel) {
        this.receiptModel = receiptModel;
    }

    public static void send(ReceiptModel receiptModel) {
        (new ReceiptEvent(receiptModel)).post();
    }

    public ReceiptModel getReceiptModel() {
        return receiptModel;
    }
}
