/*
 * Posts the selected payment option as a plain string; send creates and posts it in one step, with
 * no check on the value.
 */
package au.gov.welsarix.elvinor.myo.events;

public class PaymentOptionSelectedEvent extends AbstractMyoEvent {

    private final String selectedPaymentOption;

    public static void send(String selectedPaymentOption) {
        new PaymentOptionSelectedEvent(selectedPaymentOption).post();
    }

    private PaymentOptionSelectedEvent(String selectedPaymentOption) {
        this.selectedPaymentOption = selectedPaymentOption;
    }

    public String getSelectedPaymentOption() {
        return selectedPaymentOption;
    }
}
