/*
 * Carries the identifiers of a document picked for upload; claimId is optional.
 */
package au.gov.welsarix.lib.requestforinformation.events

import au.gov.welsarix.elvinor.common.events.Event

data class LaunchUploadDocumentsEvent(val reviewID: String, val reviewGUID: String, val id: String, val docType: String, val claimId: String? = null) : Event()
