/*
 * Builds the no-payment-balancing screen: onCreateView creates the view observable, ties it to the
 * view lifecycle and passes it into the inflated layout through the generic ViewDataBinding's
 * setVariable, then returns the root view. onDetach runs the base detach first and then calls the
 * onDetached hook.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.nopaymentbalancing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.base.CcsBaseFragment
import au.gov.welsarix.centrelinkexpressplus.R

class NoPaymentBalancingFragment : CcsBaseFragment() {
    /**
     * Assigned in onCreateView. Being lateinit, reading it before the first view is created
     * throws.
     */
    lateinit var viewObservable: NoPaymentBalancingViewObservable

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewObservable = NoPaymentBalancingViewObservable(jsEngineViewModel()).apply { listenToLifecycle(viewLifecycleOwner) }
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.reco_fragment_no_payment_balancing, container, false).apply {
            // data binding variable id of the view observable
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override
    fun onDetach() {
        super.onDetach()
        onDetached()
    }
}
