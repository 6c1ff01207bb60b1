/*
 * Event that carries one non-null DHSTask and nothing else.
 */
package au.gov.welsarix.elvinor.tasks.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.tasks.model.DHSTask

class StartTaskEvent(val task: DHSTask) : Event()
