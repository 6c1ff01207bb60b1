/*
 * Inflates the fragment_no_payment_balancing layout and binds it to a
 * NoPaymentBalancingViewObservable built from the fragment's JS engine view model. The observable
 * is created and tied to the view lifecycle before the layout is inflated, so it is ready when the
 * binding receives it. cleanUp runs once the fragment detaches.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.view.nopaymentbalancing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import common.app.core.lib.reconciliation.BindingIds
import common.app.core.lib.reconciliation.LayoutIds
import common.app.core.lib.reconciliation.view.base.BaseJsFragment

class NoPaymentBalancingFragment: BaseJsFragment() {

    /**
     * Set only in onCreateView, so reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: NoPaymentBalancingViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new observable is built on every view creation, so a recreated view starts from the
        // engine's current values.
        viewObservable = NoPaymentBalancingViewObservable(getJsEngineViewModel())
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_no_payment_balancing, container, false)
            .apply {
                setVariable(BindingIds.viewObservable, viewObservable)
                lifecycleOwner = viewLifecycleOwner
            }
            .root
    }

    override fun onDetach() {
        super.onDetach()
        cleanUp()
    }
}
