/*
 * Holds a list of payment options; unlike its siblings it has a public constructor and no send
 * method, so the caller must post it.
 */
package au.gov.welsarix.elvinor.myo.events;

import au.gov.welsarix.elvinor.myo.model.PaymentOption;

import java.util.List;

public class MyoPaymentOptionsChangedEvent extends AbstractMyoEvent {

    private final List<PaymentOption> options;

    public MyoPaymentOptionsChangedEvent(List<PaymentOption> options) {
        this.options = options;
    }

    public List<PaymentOption> getOptions() {
        return options;
    }
}
