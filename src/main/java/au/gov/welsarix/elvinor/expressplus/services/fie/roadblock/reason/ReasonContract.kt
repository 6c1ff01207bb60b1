/*
 * Extends the roadblock presenter so that a reason screen's presenter can also be handed a chosen
 * Reason.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason

import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.RoadBlockContract

interface ReasonContract {

    interface Presenter: RoadBlockContract.Presenter {

        fun select(reason: Reason)
    }

}
