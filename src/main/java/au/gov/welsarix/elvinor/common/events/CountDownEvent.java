/*
 * Carries a countdown's string id and its length in seconds as a float, so fractions of a second
 * are kept.
 */
package au.gov.welsarix.elvinor.common.events;

public class CountDownEvent extends Event {
    private final float seconds;
    private final String id;

    public CountDownEvent(String id, float seconds) {
        this.id = id;
        this.seconds = seconds;
    }

    public String getId() {
        return id;
    }

    public float getSeconds() {
        return seconds;
    }
}
