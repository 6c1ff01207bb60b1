package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Event to launch the Fie sub-app
 */

public class LaunchFieEvent extends Event {

}
