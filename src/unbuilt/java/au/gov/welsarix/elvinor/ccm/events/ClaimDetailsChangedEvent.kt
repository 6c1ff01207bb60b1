/*
 * Event carrying a single Claim, which is non-null and read-only.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.ccm.model.Claim
import au.gov.welsarix.elvinor.common.events.Event

class ClaimDetailsChangedEvent(val claim: Claim) : Event()
