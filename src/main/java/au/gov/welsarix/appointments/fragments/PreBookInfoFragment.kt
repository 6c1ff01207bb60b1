package au.gov.welsarix.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.appointments.viewobservables.PreBookInfoViewObservable
import shared.mobile.core.appointments.base.AppointmentsBaseFragment
import shared.mobile.core.modules.appointments.BindingIds
import shared.mobile.core.modules.appointments.LayoutIds

class PreBookInfoFragment : AppointmentsBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Each view creation builds a new observable tied to viewLifecycleOwner, released with the
        // view.
        val viewObservable =
            PreBookInfoViewObservable(requireContext(), appointmentsViewModel = appointmentsModel())
                .also { it.observeLifecycle(viewLifecycleOwner) }

        val view =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.preBookInfo,
                container,
                false
            )

        // Exposes the observable to the layout; the lifecycle owner lets bound LiveData refresh.
        view.setVariable(BindingIds.variable, viewObservable)
        view.lifecycleOwner = viewLifecycleOwner

        return view.root
    }
}
