package au.gov.welsarix.elvinor.myo.events;

import java.util.Map;

/**
 * The withholdings summary the script loaded, as a key-value map.
 */
public class WithholdingsSummaryEvent extends AbstractMyoEvent {

    private final Map<String, ?> data;

    public static void send(Map<String, ?> data) {
        new WithholdingsSummaryEvent(data).post();
    }

    private WithholdingsSummaryEvent(Map<String, ?> data) {
        this.data = data;
    }

    public Map<String, ?> getData() {
        return data;
    }
}
