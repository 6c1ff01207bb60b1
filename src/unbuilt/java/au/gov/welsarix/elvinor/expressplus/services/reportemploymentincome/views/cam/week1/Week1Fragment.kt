/*
 * Inflates a data-bound layout, creates a Week1ViewObservable, binds it to the layout and connects
 * four input views to the observable's work and travel hour and minute fields. Each connection
 * passes its lambda argument to the same g method. On resume the fragment observes activityType
 * and hands each non-null value to s. It tracks the owner in observedOwner so that this observer
 * is registered once per view lifecycle owner.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.week1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Controller for week1 of CAM activity
 */
class Week1Fragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.cam_fragment_week_1,
                container,
                false
            )

        val activity = n()
        viewObservable =
            Week1ViewObservable(
                activity, requireContext()
            ).also { it.A(viewLifecycleOwner) }
        // Binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Set up work hours input
        binding.root.findViewById<View>(R.id.cam_work_hours).q(viewObservable.workHoursInput) {
            viewObservable.g(
                it
            )
        }

        binding.root.findViewById<View>(R.id.cam_work_minutes).q(viewObservable.workMinutesInput) {
            viewObservable.g(
                it
            )
        }

        // Set up travel hours input
        binding.root.findViewById<View>(R.id.cam_travel_hours).q(viewObservable.travelHoursInput) {
            viewObservable.g(
                it
            )
        }
        binding.root.findViewById<View>(R.id.cam_travel_minutes).q(viewObservable.travelMinutesInput) {
            viewObservable.g(
                it
            )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Skips the block when onCreateView has not set viewObservable, or when the current view
        // owner is already observed. For example, a second resume on the same view adds nothing,
        // while a resume after the view is recreated sees a new owner and observes again.
        if (this::viewObservable.isInitialized && observedOwner !== viewLifecycleOwner) {
            observedOwner = viewLifecycleOwner
            viewObservable.activityType.observe(viewLifecycleOwner) {
                if (it != null) {
                    s(it)
                }
            }
        }
    }

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: Week1ViewObservable

    /**
     * Holds the last view lifecycle owner given the activityType observer, compared by identity in
     * onResume.
     */
    private var observedOwner: LifecycleOwner? = null
}
