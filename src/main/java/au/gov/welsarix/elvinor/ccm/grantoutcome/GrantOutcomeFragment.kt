/*
 * Inflates the grant outcome layout through data binding and attaches a GrantOutcomeViewObservable
 * built from the host activity and the shared view model. Both the observable and the binding are
 * tied to the view lifecycle.
 */
package au.gov.welsarix.elvinor.ccm.grantoutcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import core.app.shared.feature.ccm.BR
import core.app.shared.feature.ccm.BaseFragment as CcmBaseFragment
import core.app.shared.feature.ccm.CcmLayoutIds

class GrantOutcomeFragment : CcmBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, CcmLayoutIds.grantOutcome, container, false)

        // Create ViewObservable
        val observable: AbstractCcmViewObservable = GrantOutcomeViewObservable(requireActivity(), viewModel)
        observable.registerLifecycle(viewLifecycleOwner)

        // Exposes the observable to the layout's binding expressions under the "observable"
        // variable.
        binding.setVariable(BR.observable, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
