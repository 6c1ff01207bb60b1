/*
 * Defines an event type with no data of its own, built through Event's no-argument constructor.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class LaunchREIEvent extends Event {

public LaunchREIEvent() {
    super();
}

}
