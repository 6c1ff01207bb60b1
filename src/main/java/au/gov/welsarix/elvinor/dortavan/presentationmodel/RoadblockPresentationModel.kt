/*
 * Exposes a read-only title and message, and turns a back press into a sticky BackPressedEvent.
 */
package au.gov.welsarix.elvinor.dortavan.presentationmodel

import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import java.io.Serializable

class RoadblockPresentationModel : Serializable {

    var title: String? = null
        private set
    var message: String? = null
        private set

    fun onBackPressed() {
        BackPressedEvent().postSticky()
    }
}
