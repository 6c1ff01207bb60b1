/*
 * Runs the time slot screen, where a view observable built with the view lifecycle owner and the
 * shared appointments model feeds two RecyclerViews, one for dates and one for time slots. A tap
 * on next passes a string to onTimeSlotTapped. That method asks the observable whether the
 * appointment was confirmed and shows a default dialog when it was not. onResume refreshes the
 * dates adapter, so onCreateView must already have set the observable field.
 */
package au.gov.welsarix.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.appointments.viewobservables.TimeSlotViewObservable
import au.gov.welsarix.widget.DhsDialog
import shared.mobile.core.appointments.base.AppointmentsBaseFragment
import shared.mobile.core.modules.appointments.BindingIds
import shared.mobile.core.modules.appointments.LayoutIds
import shared.mobile.core.modules.appointments.StyleIds
import shared.mobile.core.modules.appointments.ViewIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder

class TimeSlotFragment : AppointmentsBaseFragment() {

    private lateinit var viewObservable: TimeSlotViewObservable

    private fun onTimeSlotTapped(onTapped: String) {
        val appointmentConfirmed = viewObservable.onTimeSlotTapped(onTapped)
        if (appointmentConfirmed) {
            return
        }
        // Reached only when the observable reports false; requireContext throws if the fragment is
        // no longer attached when this runs.
        DhsDialog.createDefault().apply {
            setMessageStyle(StyleIds.message)
            build(requireContext())
        }
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView?,
        adapter: RecyclerView.Adapter<BindingViewHolder>
    ) {
        // findViewById returns null for a missing view id, and the setup is then skipped without
        // error.
        recyclerView?.let {
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = adapter
            // Forces a full redraw of whatever the adapter already holds when it is attached.
            it.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Unlike the other screens, this observable receives the view lifecycle owner instead of a
        // context.
        viewObservable =
            TimeSlotViewObservable(
                viewLifecycleOwner,
                appointmentsViewModel = appointmentsModel(),
                onNextClicked = { onTimeSlotTapped(it) }
            ).also { it.observeLifecycle(viewLifecycleOwner) }

        val view =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.timeSlot, container, false)
        view.setVariable(BindingIds.variable, viewObservable)
        view.lifecycleOwner = viewLifecycleOwner

        setupRecyclerView(view.root.findViewById(ViewIds.datesList), viewObservable.datesAdapter)
        setupRecyclerView(
            view.root.findViewById(ViewIds.timeSlotsList),
            viewObservable.timeSlotsAdapter
        )

        return view.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first display, so the dates list is rebuilt each time
        // the screen returns to the foreground.
        viewObservable.refreshDatesAdapter()
    }
}
