/*
 * Inflates the appointment layout with data binding and binds it to a
 * ViewAppointmentViewObservable built from the fragment's context and inherited view model.
 */
package au.gov.welsarix.elvinor.ccm.viewappointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import core.app.shared.feature.ccm.BR
import core.app.shared.feature.ccm.BaseFragment as CcmBaseFragment
import mobile.app.core.feature.ccm.R

class ViewAppointmentFragment : CcmBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_appointment,
            container,
            false
        )
        // Uses the view lifecycle, not the fragment's, so binding observers stop when the view is
        // destroyed and do not outlive it.
        binding.lifecycleOwner = viewLifecycleOwner
        val viewObservable =
            ViewAppointmentViewObservable(
                requireContext(),
                viewModel
            )
        // Registering the observable with the same owner ties its observers to the current view.
        viewObservable.registerLifecycle(viewLifecycleOwner)
        binding.setVariable(BR.viewObservable, viewObservable)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
