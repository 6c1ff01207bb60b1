package au.gov.welsarix.elvinor.inc.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Produced to request showing the help page.
 */
public class ShowHelpEvent extends Event {
}
