/*
 * Inflates the fragment_year_select layout and binds it to a YearSelectViewObservable created from
 * the fragment's JS engine view model. The observable is tied to the view lifecycle. cleanUp runs
 * on detach.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.view.yearselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import common.app.core.lib.reconciliation.LayoutIds
import common.app.core.lib.reconciliation.databinding.YearSelectBinding
import common.app.core.lib.reconciliation.view.base.BaseJsFragment
import common.app.core.lib.reconciliation.BindingIds

class YearSelectFragment: BaseJsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept as a local, so after this method returns only the binding holds the observable.
        val viewObservable = YearSelectViewObservable(getJsEngineViewModel())
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        return DataBindingUtil.inflate<YearSelectBinding>(inflater, LayoutIds.fragment_year_select, container, false)
            .apply {
                // Bound through the generated yearSelectViewObservable id rather than a typed
                // setter on YearSelectBinding.
                setVariable(BindingIds.yearSelectViewObservable, viewObservable)
                // Lets lifecycle-aware sources in the binding update only while the fragment's
                // view is alive.
                lifecycleOwner = viewLifecycleOwner
            }
            .root
    }

    override fun onDetach() {
        super.onDetach()
        cleanUp()
    }
}
