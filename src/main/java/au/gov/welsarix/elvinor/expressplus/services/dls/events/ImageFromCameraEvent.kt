/*
 * Immutable event that carries an optional claim, a PDF flag and a required session to whoever
 * receives it.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.events

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.dls.model.DLSClaim

@Keep
class ImageFromCameraEvent(val claim: DLSClaim?,
                            val isPdf: Boolean,
                            val session: Session
) : Event()
