/*
 * An Event with no fields, so its type alone carries the meaning.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class GetSessionDataEvent extends Event {
}
