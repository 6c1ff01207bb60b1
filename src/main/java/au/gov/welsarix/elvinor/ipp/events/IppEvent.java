/*
 * Carries the outcome of a payment step as an event: either a failure flag with a message, or a
 * finished PaymentResponse.
 */
package au.gov.welsarix.elvinor.ipp.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.ipp.model.PaymentResponse;

public class IppEvent extends Event {
    private final boolean error;

    private final String message;

    private final PaymentResponse paymentResponse;

    public IppEvent(boolean error, String message) {
        this.error = error;
        this.message = message;
        paymentResponse = null;
    }

    public String getMessage() {
        return message;
    }

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Response events always have error false and no message, so listeners can check isError
     * before reading the response.
     */
    public IppEvent(PaymentResponse pr) {
        error = false;
        message = null;
        paymentResponse = pr;
    }


}
