/*
 * Builds the time slot screen. onCreateView creates a TimeSlotViewObservable tied to the view
 * lifecycle, binds it into the inflated layout and hands its date and slot adapters to two
 * RecyclerViews. Each resume refreshes the observable. A tapped slot is passed to selectTimeSlot,
 * and if that does not return true a dialog asks the user to pick a time.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.TimeSlotViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class TimeSlotFragment : BaseFragment() {
    /**
     * Null until onCreateView runs, and replaced with a new instance each time the view is
     * recreated.
     */
    var observable: TimeSlotViewObservable? = null

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The trailing lambda sends tap callbacks to onSlotTapped, and bindLifecycle ties the
        // observable to the view's lifecycle rather than the fragment's.
        observable = TimeSlotViewObservable(requireContext(), viewLifecycleOwner, viewModel, mainDispatcher) {
                onSlotTapped(it)
        }.also { it.bindLifecycle(viewLifecycleOwner) }

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.appointments_fragment_time_slot,
            container,
            false
        )
        // Data binding variable id of the time slot observable
        binding.setVariable(307, observable)
        // Lets lifecycle-aware data bound in the layout update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        val recyclerView: RecyclerView? = binding.root.findViewById(R.id.appointments_time_slot_date_rv)
        // If the view is not found or the adapter is null, bindAdapter does nothing.
        bindAdapter(recyclerView, observable?.getDateAdapter())

        val slotRecyclerView: RecyclerView? =
            binding.root.findViewById(R.id.appointments_time_slot_slots_rv)
        bindAdapter(slotRecyclerView, observable?.getSlotAdapter())

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen.
        observable?.refresh()
    }

    private fun onSlotTapped(date: String) {
        // True means the slot was handled. False, or a null observable, falls through to the
        // prompt.
        if (observable?.selectTimeSlot(date) == true) {
            return
        }
        DhsDialog.Companion.newBuilder().setMessage(R.string.please_select_time).show(requireContext())
    }

    private fun bindAdapter(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<BindingViewHolder>?) {
        if (recyclerView != null && adapter != null) {
            recyclerView.run {
                // Each call installs a new animator, and notifyDataSetChanged redraws every item
                // of the attached adapter.
                itemAnimator = DefaultItemAnimator()
                this.adapter = adapter
                this.adapter?.notifyDataSetChanged()
            }
        }
    }
}
