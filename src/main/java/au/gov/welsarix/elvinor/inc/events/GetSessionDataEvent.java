/*
 * An event type carrying nothing; subscribers react to its class alone.
 */
package au.gov.welsarix.elvinor.inc.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class GetSessionDataEvent extends Event {
}
