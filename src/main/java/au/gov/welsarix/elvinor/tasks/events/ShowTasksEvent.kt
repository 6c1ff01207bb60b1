/*
 * Event that carries no data; its type alone is the signal.
 */
package au.gov.welsarix.elvinor.tasks.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowTasksEvent: Event() {
}
