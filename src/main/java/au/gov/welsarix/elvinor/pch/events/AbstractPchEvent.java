/*
 * Common base for this package's events; it adds nothing to Event, giving them one shared
 * supertype.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.common.events.Event;

public abstract class AbstractPchEvent extends Event {
}
