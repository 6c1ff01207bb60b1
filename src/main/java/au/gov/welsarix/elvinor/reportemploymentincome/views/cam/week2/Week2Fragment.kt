/*
 * Inflates the cam_week_2 layout and binds a new Week2ViewObservable to it as the viewObservable
 * variable. It also pairs each of the four hour and minute fields with that observable's matching
 * input model. After the view resumes, the observable's activity type is shown as the action bar
 * title.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.week2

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

class Week2Fragment : AbstractMiraVikIncomeFragment() {

    /**
     * Replaced by a new instance each time onCreateView runs, so it must not be read before the
     * first view is created.
     */
    private lateinit var viewObservable: Week2ViewObservable

    /**
     * Records which observable instance already has a title observer, so repeated onResume calls
     * on one view add only one observer.
     */
    private var titleObservedFor: Week2ViewObservable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.cam_week_2, container, false)
        val observable = Week2ViewObservable(viewModel, requireContext())
        observable.registerLifecycleObserver(viewLifecycleOwner)
        viewObservable = observable
        binding.setVariable(BindingIds.viewObservable, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        // All four fields share the same removeFormatting callback and differ only in the view id
        // and input model they pass.
        setEditTextListeners(binding.root.findViewById<View>(ViewIds.cam_work_hours),viewObservable.workHoursInput){ viewObservable.removeFormatting(it) }
        setEditTextListeners(binding.root.findViewById<View>(ViewIds.cam_work_minutes),viewObservable.workMinutesInput){ viewObservable.removeFormatting(it) }
        setEditTextListeners(binding.root.findViewById<View>(ViewIds.cam_travel_hours),viewObservable.travelHoursInput){ viewObservable.removeFormatting(it) }
        setEditTextListeners(binding.root.findViewById<View>(ViewIds.cam_travel_minutes),viewObservable.travelMinutesInput){ viewObservable.removeFormatting(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A recreated view brings a new observable, which fails this identity check and so gets
        // its own observer.
        if (titleObservedFor === viewObservable) return
        titleObservedFor = viewObservable
        viewObservable.activityTypeData.observe(viewLifecycleOwner, Observer { value ->
            value?.let { setActionBarTitle(it) }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
