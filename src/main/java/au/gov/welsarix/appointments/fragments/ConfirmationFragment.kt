/*
 * Creates the confirmation screen by binding a lifecycle-aware view observable, built from the
 * shared appointments model, to the inflated confirmation layout.
 */
package au.gov.welsarix.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.appointments.viewobservables.ConfirmationViewObservable
import shared.mobile.core.appointments.base.AppointmentsBaseFragment
import shared.mobile.core.modules.appointments.BindingIds
import shared.mobile.core.modules.appointments.LayoutIds

class ConfirmationFragment : AppointmentsBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh observable is made for every view creation and follows the view lifecycle, not
        // the fragment's.
        val viewObservable =
            ConfirmationViewObservable(requireContext(), appointmentsViewModel = appointmentsModel()).also {
                it.observeLifecycle(viewLifecycleOwner)
            }

        val view =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.confirmation,
                container,
                false
            )

        view.setVariable(BindingIds.variable, viewObservable)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh after
        // the first bind.
        view.lifecycleOwner = viewLifecycleOwner

        return view.root
    }
}
