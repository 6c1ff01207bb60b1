/*
 * Event with no data; receivers act on its type alone.
 */
package au.gov.welsarix.elvinor.common.events;

public class RefreshPreferencesEvent extends Event {
    public RefreshPreferencesEvent() {
    }
}
