/*
 * Event carrying a single Int docId; data class equality compares only that id.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import au.gov.welsarix.elvinor.common.events.Event

data class DeletePdfEvent(val docId: Int) : Event()
