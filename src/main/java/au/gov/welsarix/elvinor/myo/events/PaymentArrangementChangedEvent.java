package au.gov.welsarix.elvinor.myo.events;

import java.util.Map;

/**
 * The payment arrangement as the script holds it, as a key-value map.
 */
public class PaymentArrangementChangedEvent extends AbstractMyoEvent {

    private final Map<String, ?> data;

    public static void send(Map<String, ?> data) {
        new PaymentArrangementChangedEvent(data).post();
    }

    private PaymentArrangementChangedEvent(Map<String, ?> data) {
        this.data = data;
    }

    public Map<String, ?> getData() {
        return data;
    }
}
