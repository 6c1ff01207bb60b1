package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Subscribers act on the event type alone.
 */
public class LaunchPchFieEvent extends Event {
    // Empty class for event
}
