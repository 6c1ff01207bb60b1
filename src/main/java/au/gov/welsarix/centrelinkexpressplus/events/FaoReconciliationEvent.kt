/*
 * An event that carries one FaoReconciliation object to subscribers through the shared Event base.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.FaoReconciliation

class FaoReconciliationEvent (val faoReconciliation: FaoReconciliation) : Event()
