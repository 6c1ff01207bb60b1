package au.gov.welsarix.elvinor.network.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * The server or a service asks the user to upgrade the app; carries the message to show.
 */
public class UpgradeEvent extends Event {
    private final String message;

    public UpgradeEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
