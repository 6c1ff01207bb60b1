package au.gov.welsarix.elvinor.expressplus.services.dls.events

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.dls.model.DLSClaim

/**
 * Event asking for the picture source options to be shown to the user.
 */
@Keep
class ShowPicSourceEvent(
    val fragmentHolderId: Int,
    val isPdf: Boolean,
    val claim: DLSClaim,
    val session: Session
) : Event()
