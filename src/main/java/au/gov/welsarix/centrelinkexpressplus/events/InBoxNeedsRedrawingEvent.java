package au.gov.welsarix.centrelinkexpressplus.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * This event should be fired when the inbox needs to be redrawn.
 */
public class InBoxNeedsRedrawingEvent extends Event {
}
