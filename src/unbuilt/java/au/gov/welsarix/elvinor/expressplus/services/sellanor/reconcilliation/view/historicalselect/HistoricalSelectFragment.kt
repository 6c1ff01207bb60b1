/*
 * Builds the historical-select screen: onCreateView creates a HistoricalSelectViewObservable over
 * the JS engine view model and ties it to the view lifecycle. It then inflates the data-bound
 * layout with that observable as its variable and returns the root view.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicalselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.HistoricalSelectBinding
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.base.CcsBaseFragment
import au.gov.welsarix.centrelinkexpressplus.R

class HistoricalSelectFragment : CcsBaseFragment() {

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val observable = HistoricalSelectViewObservable(jsEngineViewModel())
        observable.listenToLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<HistoricalSelectBinding>(inflater, R.layout.fragment_historical_select, container, false).apply {
            setObservable(observable)
            // Uses the view lifecycle rather than the fragment's, so the binding stops tracking
            // once the view is destroyed, even while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }
}
