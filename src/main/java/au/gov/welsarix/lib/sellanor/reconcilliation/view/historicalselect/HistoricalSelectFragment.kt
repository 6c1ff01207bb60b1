/*
 * Hosts the historical date selection screen. It inflates the layout with data binding and binds
 * it to a new HistoricalSelectViewObservable built on the fragment's JS engine view model.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.view.historicalselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import common.app.core.lib.reconciliation.LayoutIds
import common.app.core.lib.reconciliation.databinding.HistoricalSelectBinding
import common.app.core.lib.reconciliation.view.base.BaseJsFragment

class HistoricalSelectFragment : BaseJsFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val observable = HistoricalSelectViewObservable(jsEngineViewModel())
        // The observable gets the view's lifecycle owner, whose lifecycle ends with the view, not
        // with the fragment.
        observable.listenToLifecycle(viewLifecycleOwner)
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        val binding =
            DataBindingUtil.inflate<HistoricalSelectBinding>(
                inflater,
                LayoutIds.HISTORICAL_SELECT,
                container,
                false
            ).apply {
                this.observable = observable
                // Lets the binding observe lifecycle-aware data against the same view lifecycle.
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }
}
