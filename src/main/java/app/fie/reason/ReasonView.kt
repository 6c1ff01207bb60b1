/*
 * Declares a view that an Observable2 ties to a ReasonContract.Presenter and that can display a
 * list of reasons with one of them selected.
 */
package app.fie.reason

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract

interface ReasonView : Observable2<ReasonContract.Presenter> {

    fun showReasons(reasons: List<Reason>, selectedReason: String)
}
