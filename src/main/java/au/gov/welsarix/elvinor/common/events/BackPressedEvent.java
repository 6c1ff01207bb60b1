package au.gov.welsarix.elvinor.common.events;

/**
 * Event sent when user presses back button.
 */
public class BackPressedEvent extends Event {
}
