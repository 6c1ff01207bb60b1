/*
 * Carries an Android Intent over the event bus for a subscriber to act on.
 */
package au.gov.welsarix.elvinor.common.events;

import android.content.Intent;

public class IntentEvent extends Event {
    private Intent intent;

    public IntentEvent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
