/*
 * Inflates the JSCI task details layout and binds a JsciTaskDetailsViewObservable, built from the
 * fragment's context and inherited viewModel, to the layout's observable variable before returning
 * the root view.
 */
package au.gov.welsarix.elvinor.ccm.jscitaskdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import core.app.shared.feature.ccm.BR
import core.app.shared.feature.ccm.BaseFragment
import core.app.shared.feature.ccm.CcmLayoutIds

class JsciTaskDetailsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, CcmLayoutIds.JSCI_TASK_DETAILS, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Registering with viewLifecycleOwner ties the observable to this view's lifetime, and
        // each onCreateView call creates and registers a fresh instance.
        binding.setVariable(BR.observable, JsciTaskDetailsViewObservable(requireContext(), viewModel).apply {
            registerLifecycle(viewLifecycleOwner)
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
