/*
 * Shows the receipt screen. On creation it observes navigation and posts a
 * RefreshAppointmentsEvent. Its view then binds a lifecycle-aware view observable to the inflated
 * receipt layout.
 */
package au.gov.welsarix.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.appointments.viewobservables.ReceiptViewObservable
import au.gov.welsarix.elvinor.common.events.RefreshAppointmentsEvent
import shared.mobile.core.appointments.base.AppointmentsBaseFragment
import shared.mobile.core.modules.appointments.BindingIds
import shared.mobile.core.modules.appointments.LayoutIds

class ReceiptFragment : AppointmentsBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is placed in onCreate rather than onCreateView, so it and the event run once per
        // fragment instance and not again when the view is recreated.
        observeNavigation()
        // The appointment booked, moved or changed: the home page reads the appointments again.
        RefreshAppointmentsEvent().postSticky()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The observable is built per view and tied to the view lifecycle, unlike the one-time
        // work in onCreate.
        val viewObservable =
            ReceiptViewObservable(requireContext(), appointmentsViewModel = appointmentsModel()).also {
                it.observeLifecycle(viewLifecycleOwner)
            }

        val view =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.receipt, container, false)

        view.setVariable(BindingIds.variable, viewObservable)
        // The lifecycle owner lets LiveData used in the receipt layout keep the bound fields
        // current.
        view.lifecycleOwner = viewLifecycleOwner

        return view.root
    }
}
