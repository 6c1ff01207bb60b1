/*
 * Carries the same three values as the camera event: an optional claim, a PDF flag and a required
 * session.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.events

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.dls.model.DLSClaim

@Keep
class ImageFromGalleryEvent(
    val claim: DLSClaim?,
    val isPdf: Boolean,
    val session: Session
) : Event()
