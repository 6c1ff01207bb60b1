/*
 * Creates the attendee screen by binding a lifecycle-aware view observable, built from the shared
 * appointments model, to the inflated attendee layout.
 */
package au.gov.welsarix.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.appointments.viewobservables.AttendeeViewObservable
import shared.mobile.core.appointments.base.AppointmentsBaseFragment
import shared.mobile.core.modules.appointments.BindingIds
import shared.mobile.core.modules.appointments.LayoutIds

class AttendeeFragment : AppointmentsBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new observable is made each time the view is created, so its state lasts only as long
        // as that view.
        val viewObservable =
            AttendeeViewObservable(requireContext(), appointmentsViewModel = appointmentsModel()).also {
                it.observeLifecycle(viewLifecycleOwner)
            }
        val view =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.attendee,
                container,
                false
            )

        view.setVariable(BindingIds.variable, viewObservable)
        // The lifecycle owner lets LiveData used in the layout update while the view exists.
        view.lifecycleOwner = viewLifecycleOwner
        return view.root
    }
}
