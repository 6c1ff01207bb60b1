/*
 * Bus event posted when a child is tapped in the selection list.
 */
package au.gov.welsarix.lib.sellanor.attendance.events

import au.gov.welsarix.elvinor.common.events.Event

class ChildSelected(childCrn: String, childName: String) : Event()
