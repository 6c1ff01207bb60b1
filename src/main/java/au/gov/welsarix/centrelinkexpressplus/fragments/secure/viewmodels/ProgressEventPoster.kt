/*
 * Turns each Boolean from an Rx stream into a sticky ProgressEvent post, and shares one instance
 * through the companion object.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.viewmodels

import au.gov.welsarix.elvinor.common.events.ProgressEvent
import io.reactivex.functions.Consumer

class ProgressEventPoster: Consumer<Boolean> {
    companion object {
        val instance = ProgressEventPoster()
    }
    override fun accept(t: Boolean) {
        ProgressEvent(t, null).postSticky()
    }
}
