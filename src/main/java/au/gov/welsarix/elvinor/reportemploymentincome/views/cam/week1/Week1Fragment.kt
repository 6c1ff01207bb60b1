/*
 * Shows the week 1 screen by inflating the week_1 layout, binding a new Week1ViewObservable and
 * wiring four edit texts (work hours, work minutes, travel hours, travel minutes) to the matching
 * input models. On resume it observes the observable's activityType to set the action bar title. A
 * guard makes sure each observable instance gets only one title observer, even though onResume can
 * run many times for the same view.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.week1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds

class Week1Fragment : AbstractMiraVikIncomeFragment() {

    private lateinit var viewObservable: Week1ViewObservable

    /**
     * Holds the observable that already has a title observer, compared by identity, so a new
     * observable from a later onCreateView gets its own observer and repeated resumes on the same
     * one add none.
     */
    private var titleObservedFor: Week1ViewObservable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.week_1, container, false)
        viewObservable = Week1ViewObservable(viewModel, requireContext()).also {
            it.registerLifecycleObserver(viewLifecycleOwner)
        }
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Each field id must stay paired with its own input model, and all four share the same
        // removeFormatting lambda.
        setEditTextListeners(binding.root.findViewById(ViewIds.cam_work_hours),
                viewObservable.workHoursInput, { viewObservable.removeFormatting(it) })
        setEditTextListeners(binding.root.findViewById(ViewIds.cam_work_minutes),
                viewObservable.workMinutesInput, { viewObservable.removeFormatting(it) })
        setEditTextListeners(binding.root.findViewById(ViewIds.cam_travel_hours),
                viewObservable.travelHoursInput, { viewObservable.removeFormatting(it) })
        setEditTextListeners(binding.root.findViewById(ViewIds.cam_travel_minutes),
                viewObservable.travelMinutesInput, { viewObservable.removeFormatting(it) })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // set the action bar title
        if (::viewObservable.isInitialized && titleObservedFor !== viewObservable) {
            titleObservedFor = viewObservable
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // and a null activityType leaves the title unchanged.
            viewObservable.activityType.observe(viewLifecycleOwner, Observer { activityType ->
                activityType?.let { setActionBarTitle(it) }
            })
        }
    }
}
