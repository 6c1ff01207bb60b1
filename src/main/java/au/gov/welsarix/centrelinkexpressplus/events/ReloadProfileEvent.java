package au.gov.welsarix.centrelinkexpressplus.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Signals that the user profile should be reloaded.
 */
public class ReloadProfileEvent extends Event {
}
