/*
 * Announces the payment type now selected by carrying that single PaymentType; the private
 * constructor leaves send as the only way to build one, and null is passed through unchanged.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.pch.model.PaymentType;

public class SelectedPaymentTypeChangedEvent extends AbstractPchEvent {

    private final PaymentType selectedPaymentType;

    private SelectedPaymentTypeChangedEvent(PaymentType selectedPaymentType) {
        this.selectedPaymentType = selectedPaymentType;
    }

    public static void send(PaymentType selectedPaymentType) {
        new SelectedPaymentTypeChangedEvent(selectedPaymentType).post();
    }

    public PaymentType getSelectedPaymentType() {
        return selectedPaymentType;
    }
}
