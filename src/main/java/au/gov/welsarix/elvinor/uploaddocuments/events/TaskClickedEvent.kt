/*
 * Event whose optional claimId defaults to null when not supplied.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import au.gov.welsarix.elvinor.common.events.Event

data class TaskClickedEvent(val claimId: String? = null) : Event()
