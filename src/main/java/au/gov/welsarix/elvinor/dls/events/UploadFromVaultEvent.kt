/*
 * Event carrying a DLSClaim for an upload from the vault; the claim may be null.
 */
package au.gov.welsarix.elvinor.dls.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.dls.model.DLSClaim

class UploadFromVaultEvent(val claim: DLSClaim?) : Event()
