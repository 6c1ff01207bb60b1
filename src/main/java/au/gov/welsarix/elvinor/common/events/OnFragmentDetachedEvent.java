/*
 * Reports a fragment by its canonical class name, with an extras Bundle, to subscribers.
 */
package au.gov.welsarix.elvinor.common.events;

import android.os.Bundle;

public class OnFragmentDetachedEvent extends Event {
    private final String canonicalName;
    private final Bundle extras;

    public OnFragmentDetachedEvent(String canonicalName, Bundle extras) {
        this.canonicalName = canonicalName;
        this.extras = extras;
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        // Puts the name first, then on a new line the Bundle's own string form.
        return canonicalName + '\n' + " Bundle: " + extras;
    }
}
