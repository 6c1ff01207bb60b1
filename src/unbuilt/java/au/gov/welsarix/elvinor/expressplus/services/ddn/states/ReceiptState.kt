/*
 * Receipt step state that builds a ReceiptFragment2 under the name "receiptFragment".
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states

import androidx.fragment.app.Fragment
import app.ddn.fragments.ReceiptFragment2

class ReceiptState : DdnUiState() {
    override fun getFragmentName() = "receiptFragment"

    /**
     * Constant false, whatever the old state is.
     */
    override fun isBefore(oldState: StateEnum) = false

    override fun createFragment(): Fragment? = ReceiptFragment2()
}
