/*
 * Builds the JobKeeper screen in the same way as the other income fragments. It creates the view
 * observable, binds it to the view lifecycle and inflates the layout. Here the layout and binding
 * ids come from the shared base feature resources rather than this module's own res package.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.jobkeeper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.shared.base.feature.resources.BindingIds
import app.shared.base.feature.resources.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

/**
 * Fragment for displaying JobKeeper information.
 *
 */
class JobKeeperFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = JobKeeperViewObservable(viewModel, requireContext())
        // Observers follow the view lifecycle, so they stop when the view is torn down.
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)

        return DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.jobKeeperLayout, container, false).apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            // Lets the binding observe lifecycle-aware values so the layout updates as they
            // change.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
