/*
 * Event that carries one non-null DHSTask, separate in type from StartTaskEvent.
 */
package au.gov.welsarix.elvinor.tasks.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.tasks.model.DHSTask

class ViewTaskEvent(val task: DHSTask) : Event()
