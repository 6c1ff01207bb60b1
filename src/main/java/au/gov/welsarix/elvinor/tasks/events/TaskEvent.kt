/*
 * Event carrying a task together with an isRemove flag set by the sender.
 */
package au.gov.welsarix.elvinor.tasks.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.tasks.model.DHSTask

class TaskEvent(val task: DHSTask, val isRemove: Boolean) : Event()
