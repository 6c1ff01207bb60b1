/*
 * Event carrying the DHSTask that the completion command applies to.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.tasks.model.DHSTask

class TaskCompletionCommandEvent(val task: DHSTask) : Event()
