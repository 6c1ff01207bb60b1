package au.gov.welsarix.elvinor.dls.presentationmodel

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImportTypeSelectedEvent
import au.gov.welsarix.elvinor.dls.model.DLSClaim
import au.gov.welsarix.jscore.model.Session
import java.io.Serializable

/**
 *
 * The upload source chooser offers two options, either use camera or search phone gallery.
 * This presentation model governs the actions when the two chooser buttons are clicked, broadcasting
 * an event to indicate the user preference.
 */

class PicSourceSelectPresModel(
    private var isPdf: Boolean,
    private var claim: DLSClaim?,
    private val session: Session
) : Serializable {

    fun onCameraChosen() {
        Logger.tag(PIC_SOURCE_SELECT_PRES_MODEL_LOG).debug("camera chosen with image source")
        // The event carries the claim and PDF flag held at tap time, so setClaim and setPdf must
        // be called before the buttons are used.
        ImportTypeSelectedEvent.send(ImageFromCameraEvent(claim, isPdf, session))
    }

    fun onOuterAreaClicked() {
        Logger.tag(PIC_SOURCE_SELECT_PRES_MODEL_LOG).debug("outer area of upload source chooser clicked")
        // Tapping outside the chooser is treated the same as pressing back.
        BackPressedEvent().postSticky()
    }

    fun onGalleryChosen() {
        Logger.tag(PIC_SOURCE_SELECT_PRES_MODEL_LOG).debug("gallery chosen with image source")
        ImportTypeSelectedEvent.send(ImageFromGalleryEvent(claim, isPdf, session))
    }

    /**
     * Claim and PDF flag are mutable so one model instance can serve successive uploads.
     */
    fun setClaim(claim: DLSClaim?) {
        this.claim = claim
    }

    fun setPdf(pdf: Boolean) {
        this.isPdf = pdf
    }

    companion object {
        private const val PIC_SOURCE_SELECT_PRES_MODEL_LOG = "PicSourceSelectPM"
    }
}
