/*
 * A BaseState for the tax deduction edit screen that posts a ReadyToSubmitEvent on the shared
 * event bus each time it creates its fragment, before the base class builds it.
 */
package au.gov.welsarix.elvinor.ddn.states

import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.common.utils.EventUtils
import shared.app.lib.common.states.base.BaseState

class TaxDeductionEditSubmittableState : BaseState() {

    override fun getFragmentTag(): String {
        return "editTaxDeductionFragment"
    }

    override fun createFragment(): Fragment? {
        EventUtils.getInstance().getEventBus().post(ReadyToSubmitEvent())
        return super.createFragment()
    }

    override fun getRequestCode(): Int {
        return 120
    }

    inner class ReadyToSubmitEvent
}
