/*
 * Builds the appointment details screen by binding a lifecycle-aware view observable, made from
 * the shared appointments model, to the inflated layout. The observable's appointments LiveData
 * then drives a LinearLayout. That layout is rebuilt with one data-bound row per item each time
 * the list changes.
 */
package au.gov.welsarix.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.appointments.viewobservables.AppointmentDetailsViewObservable
import shared.mobile.core.appointments.base.AppointmentsBaseFragment
import app.model.AppointmentItem as WhatToBringItem
import shared.mobile.core.modules.appointments.BindingIds
import shared.mobile.core.modules.appointments.LayoutIds
import shared.mobile.core.modules.appointments.ViewIds

class AppointmentDetailsFragment : AppointmentsBaseFragment() {

    private fun populateWhatToBring(
        whatToBringList: LinearLayout,
        items: List<WhatToBringItem>
    ) {
        // Clearing first makes each emission replace the old rows instead of appending to them; an
        // empty list leaves the section with no rows.
        whatToBringList.removeAllViews()
        // Each row is inflated with attachToParent set to false and then added explicitly below,
        // so it joins the container exactly once.
        items.forEach { item ->
            val view =
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    LayoutIds.whatToBringItem,
                    whatToBringList,
                    false
                )
            // Rows share the fragment's view lifecycle owner, so any LiveData they bind stops
            // updating when the view is destroyed.
            view.lifecycleOwner = viewLifecycleOwner
            view.setVariable(BindingIds.variable, item)
            whatToBringList.addView(view.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewObservable =
            AppointmentDetailsViewObservable(
                requireContext(),
                appointmentsViewModel = appointmentsModel()
            ).also { it.observeLifecycle(viewLifecycleOwner) }

        val view =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.appointmentDetails,
                container,
                false
            )

        view.lifecycleOwner = viewLifecycleOwner
        view.setVariable(BindingIds.variable, viewObservable)

        // Looked up once; the observer below captures this reference and reuses it on every
        // update.
        val whatToBringList = view.root.findViewById<LinearLayout>(ViewIds.whatToBring)
        // Observing with the view lifecycle owner ends the subscription when the view goes, so no
        // rows are built into a dead layout.
        viewObservable.appointments.observe(
            viewLifecycleOwner,
            { populateWhatToBring(whatToBringList, it) }
        )

        return view.root
    }

}
