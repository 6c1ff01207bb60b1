/*
 * Inflates the claim options layout through data binding, creates a ClaimOptionsViewObservable
 * over the shared viewModel, ties it to the view's lifecycle and hands it to the layout as its
 * observable variable, so that the layout shows the observable's fields.
 */
package au.gov.welsarix.elvinor.ccm.claimoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import core.app.shared.feature.ccm.BR
import core.app.shared.feature.ccm.BaseFragment
import core.app.shared.feature.ccm.CcmLayoutIds

class ClaimOptionsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(inflater, CcmLayoutIds.claimOptions, container, false) as ViewDataBinding
        // Binding to viewLifecycleOwner rather than the fragment lets lifecycle-aware values in
        // the layout stop updating once the view is destroyed, even if the fragment itself lives
        // on.
        binding.lifecycleOwner = viewLifecycleOwner
        val observable = ClaimOptionsViewObservable(requireContext(), viewModel).also {
            it.registerLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BR.observable, observable)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
