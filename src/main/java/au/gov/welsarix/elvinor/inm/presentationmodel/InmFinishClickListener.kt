/*
 * On each click, posts a sticky FinishEvent built from true, code 0 and null.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener

object InmFinishClickListener: OnClickListener {
    override fun onClick() {
        FinishEvent(true, 0, null).postSticky()
    }
}
