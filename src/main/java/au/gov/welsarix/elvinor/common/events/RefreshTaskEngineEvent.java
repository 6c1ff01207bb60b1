package au.gov.welsarix.elvinor.common.events;

/**
 * Event sent to refresh the task engine data.
 *
 */
public class RefreshTaskEngineEvent extends Event {
}
