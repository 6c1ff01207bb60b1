/*
 * Event that carries a selected child's CRN and display name.
 */
package au.gov.welsarix.ccsattendance.events

import au.gov.welsarix.elvinor.common.events.Event

class ChildSelected(
        private val childCrn: String,
        private val childName: String
) : Event()
