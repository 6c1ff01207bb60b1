/*
 * Builds the week 2 screen of the carer activity period from a data-bound layout. Each time the
 * view is created it makes a new Week2ViewObservable and binds it into the layout, with the view
 * lifecycle as owner. The four hour and minute fields are wired to that observable's text field
 * models. On resume the fragment observes the activity type and hands each non-null value to
 * onActivityTypeChanged.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.week2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * This class is a Fragment for CAM Period Week2.
 *
 */
class Week2Fragment : AbstractMiraVikIncomeFragment() {

    private lateinit var viewObservable: Week2ViewObservable

    /**
     * Remembers which observable already has the activity type observer, so repeated resumes on
     * the same view do not add a second observer; a newly created view brings a new observable and
     * gets its own observer.
     */
    private var observedViewObservable: Week2ViewObservable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.cam_fragment_week_2, container, false)

        // A new observable is made every time the view is created, and it is tied to the view
        // lifecycle rather than to the fragment's lifecycle.
        viewObservable = Week2ViewObservable(getViewModel(), requireContext()).also {
            it.attachLifecycleOwner(viewLifecycleOwner)
        }

        // Data binding variable id of the layout's view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Each field view is bound to its matching TextFieldModel, with formatInput given as the
        // value transform.
        binding.root.findViewById<View>(R.id.cam_work_hours).bindTextField(viewObservable.workHoursInput) { value ->
            viewObservable.formatInput(value)
        }
        binding.root.findViewById<View>(R.id.cam_work_minutes).bindTextField(viewObservable.workMinutesInput) { value ->
            viewObservable.formatInput(value)
        }
        binding.root.findViewById<View>(R.id.cam_travel_hours).bindTextField(viewObservable.travelHoursInput) { value ->
            viewObservable.formatInput(value)
        }
        binding.root.findViewById<View>(R.id.cam_travel_minutes).bindTextField(viewObservable.travelMinutesInput) { value ->
            viewObservable.formatInput(value)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (observedViewObservable !== viewObservable) {
            observedViewObservable = viewObservable
            viewObservable.activityType.observe(viewLifecycleOwner, {
                it?.let { activityType -> onActivityTypeChanged(activityType) }
            })
        }
    }
}
