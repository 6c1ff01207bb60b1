/*
 * Turns a user's choice of image source into events: choosing camera or gallery sends an
 * ImportTypeSelectedEvent wrapping the matching event built from the claim, the PDF flag and the
 * session, and tapping outside the chooser posts a back-pressed event instead. Each handler logs
 * its choice first.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel

import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImportTypeSelectedEvent
import au.gov.welsarix.elvinor.dls.model.DLSClaim
import java.io.Serializable

/**
 * Because claim and isPdf are mutable, each event carries their values at the moment of the tap.
 */
class PicSourceSelectPresModel(var isPdf: Boolean, var claim: DLSClaim?, private val session: Session): Serializable {

    fun onCameraChosen() {
        DhsLogger.tag("PicSourceSelectPM").debug("camera chosen with image source")
        ImportTypeSelectedEvent.send(ImageFromCameraEvent(claim, isPdf, session))
    }

    fun onOuterAreaClicked() {
        DhsLogger.tag("PicSourceSelectPM").debug("outer area of upload source chooser clicked")
        BackPressedEvent().postSticky()
    }

    fun onGalleryChosen() {
        DhsLogger.tag("PicSourceSelectPM").debug("gallery chosen with image source")
        ImportTypeSelectedEvent.send(ImageFromGalleryEvent(claim, isPdf, session))
    }

    companion object {
    }
}
