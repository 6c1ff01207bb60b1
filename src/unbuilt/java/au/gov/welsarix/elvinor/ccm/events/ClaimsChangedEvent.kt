/*
 * Event carrying a read-only list of Claim objects, which may be empty.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.ccm.model.Claim
import au.gov.welsarix.elvinor.common.events.Event

class ClaimsChangedEvent(val claims: List<Claim>) : Event()
