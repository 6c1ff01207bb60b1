/*
 * Posts a HideShowValues object through send, the only way to build one; the object is held
 * exactly as passed, including null.
 */
package au.gov.welsarix.elvinor.myo.events;

import au.gov.welsarix.elvinor.myo.model.HideShowValues;

public class HideShowEvent extends AbstractMyoEvent {

    private final HideShowValues values;

    public static void send(HideShowValues values) {
        new HideShowEvent(values).post();
    }

    private HideShowEvent(HideShowValues values) {
        this.values = values;
    }

    public HideShowValues getValues() {
        return values;
    }
}
