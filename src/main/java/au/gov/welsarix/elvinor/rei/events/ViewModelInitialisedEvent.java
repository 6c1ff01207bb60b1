package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * The ViewModelInitialisedEvent class event is fired when the native view model has been initialised.
 */
public class ViewModelInitialisedEvent extends Event {

}
