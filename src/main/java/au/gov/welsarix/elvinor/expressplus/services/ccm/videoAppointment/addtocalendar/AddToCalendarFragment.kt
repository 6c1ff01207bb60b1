/*
 * Shows the add-to-calendar screen for a booked video appointment. On creation it posts a sticky
 * RefreshAppointmentsEvent, unless the busy flag on the shared view model is already set. It then
 * inflates the layout and binds an AddToCalendarViewObservable to it for the life of the
 * fragment's view.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.addtocalendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.common.events.RefreshAppointmentsEvent
import au.gov.welsarix.elvinor.ccm.CcmActivity
import au.gov.welsarix.centrelinkexpressplus.R
import core.app.shared.feature.ccm.BaseFragment

class AddToCalendarFragment : BaseFragment() {
    /**
     * Lifecycle Methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getAndSet returns the old value while it sets the flag, so only the first fragment that
        // finds the flag clear posts the refresh.
        if (!viewModel.busyFlag.getAndSet(true)) {
            RefreshAppointmentsEvent().postSticky()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.ccm_fragment_video_appt_add_to_calendar, container, false
        )
        // Set the view observable (307 is its data binding variable id)
        val vo = AddToCalendarViewObservable(requireActivity() as CcmActivity, viewModel)
        vo.registerLifecycle(viewLifecycleOwner)
        binding.setVariable(307, vo)
        // Without a lifecycle owner, LiveData bound in the layout, such as buttonVisibility, would
        // not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
