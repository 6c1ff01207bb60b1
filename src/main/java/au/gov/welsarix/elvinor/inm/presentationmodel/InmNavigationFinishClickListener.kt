/*
 * Same shape as InmFinishClickListener, but each click posts a sticky FinishEvent(true, 7, null)
 * instead.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener

object InmNavigationFinishClickListener: OnClickListener {
    override fun onClick() {
        FinishEvent(true, 7, null).postSticky()
    }
}
