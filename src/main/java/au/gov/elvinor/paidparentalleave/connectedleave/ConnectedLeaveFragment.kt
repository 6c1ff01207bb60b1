/*
 * Inflates the connected leave layout and binds a ConnectedLeaveViewObservable to it as
 * viewObservable. Both the binding and the observable are tied to the view's lifecycle rather than
 * the fragment's, so their updates stop when the view is destroyed.
 */
package au.gov.elvinor.paidparentalleave.connectedleave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import shared.app.paidleave.ui.BindingIds as BR
import shared.app.paidleave.ui.BaseFragment
import app.core.features.leave.R

class ConnectedLeaveFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.ppl_connected_leave,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        // requireContext does not throw here, because onCreateView runs while the fragment is
        // attached. The observable uses the context for markdown rendering and the date field.
        val viewObservable = ConnectedLeaveViewObservable(
            getViewModel(),
            requireContext()
        )
        viewObservable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(
            BR.viewObservable,
            viewObservable
        )

        return binding.root
    }
}
