/*
 * Marker event with no fields; posting it carries only its type.
 */
package au.gov.welsarix.elvinor.ccm.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class RemoveCcmTaskEvent extends Event {
}
