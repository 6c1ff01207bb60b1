/*
 * Builds the weekly hours screen by inflating its data-bound layout and binding a
 * WeeklyHoursViewObservable. Four text fields (work hours, work minutes, travel hours and travel
 * minutes) connect to matching input models, each stripping formatting through the observable. On
 * resume it observes the observable's activityTypeData and sets each non-null value as the action
 * bar title.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.weeklyhours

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

/**
* WEEKLY HOURS FRAGMENT
*
* Fragment for the weekly hours screen.
*
*/
class WeeklyHoursFragment : AbstractMiraVikIncomeFragment() {

    private lateinit var viewObservable: WeeklyHoursViewObservable

    /**
     * The observable whose activityTypeData already has an observer, compared by identity so only
     * one observer is added per observable.
     */
    private var titleObservedFor: WeeklyHoursViewObservable? = null

    /**
     * Sets the action bar title and is called only from the activityTypeData observer.
     */
    private fun dispatchChange(title: String) {
        setActionBarTitle(title)
    }

    // region Override functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_weekly_hours, container, false)

        viewObservable = WeeklyHoursViewObservable(viewModel, requireContext()).also {
            it.registerLifecycleObserver(viewLifecycleOwner)
        }

        rootView.apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            lifecycleOwner = viewLifecycleOwner

            // Each field follows the same pattern: find the view, bind it to its input model, and
            // pass entered text to removeFormatting.
            val workHours = rootView.root.findViewById<View>(ViewIds.cam_work_hours)
            setEditTextListeners(workHours, viewObservable.workHoursInput) {
                viewObservable.removeFormatting(it)
            }

            val workMinutes = rootView.root.findViewById<View>(ViewIds.cam_work_minutes)
            setEditTextListeners(workMinutes, viewObservable.workMinutesInput) {
                viewObservable.removeFormatting(it)
            }

            val travelHours = rootView.root.findViewById<View>(ViewIds.cam_travel_hours)
            setEditTextListeners(travelHours, viewObservable.travelHoursInput) {
                viewObservable.removeFormatting(it)
            }

            val travelMinutes = rootView.root.findViewById<View>(ViewIds.cam_travel_minutes)
            setEditTextListeners(travelMinutes, viewObservable.travelMinutesInput) {
                viewObservable.removeFormatting(it)
            }
        }

        return rootView.root
    }

    override fun onResume() {
        super.onResume()
        // Override title with appropriate screen name.
        if (::viewObservable.isInitialized && titleObservedFor !== viewObservable) {
            // onResume runs on every return to the screen, and recording the observable here stops
            // duplicate observers. A recreated view brings a new observable, which then gets a
            // fresh observer.
            titleObservedFor = viewObservable
            viewObservable.run {
                // Observing with viewLifecycleOwner removes the observer when the view is
                // destroyed.
                activityTypeData.observe(viewLifecycleOwner, Observer { text ->
                    text?.let { dispatchChange(it) }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    // endregion
}
