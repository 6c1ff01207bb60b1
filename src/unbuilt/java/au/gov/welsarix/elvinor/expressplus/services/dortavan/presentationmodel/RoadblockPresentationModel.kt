/*
 * A serializable title-and-message holder whose back action posts a sticky BackPressedEvent for
 * whoever handles going back.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel

import au.gov.welsarix.elvinor.expressplus.libs.common.events.BackPressedEvent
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
