package au.gov.welsarix.elvinor.inm.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Event to launch the Income Management sub-app
 */

public class LaunchIncomeManagementEvent extends Event {
}
