package au.gov.welsarix.elvinor.common.events;

/**
 * Event to launch the service menu.
 *
 */
public class LaunchServiceMenuEvent extends Event {
    private final String name;

    /**
     * The name is stored as given, with no null or empty check.
     */
    public LaunchServiceMenuEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
