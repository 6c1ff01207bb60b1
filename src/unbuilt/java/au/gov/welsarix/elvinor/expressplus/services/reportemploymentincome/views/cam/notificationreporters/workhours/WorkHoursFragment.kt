/*
 * Builds the work-hours screen from its data-binding layout and wires it to a
 * WorkHoursViewObservable created over the fragment's shared view model. onCreateView creates the
 * observable, binds it to the view's lifecycle, exposes it to the layout, and only then attaches
 * the observable's text field to the input widget inside the layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.workhours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class WorkHoursFragment : AbstractMiraVikIncomeFragment() {
    private lateinit var viewObservable: WorkHoursViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.cam_fragment_notifications_work_hours, container, false)
        val singleInstanceViewModel = getViewModel()
        // A new observable is made for each view creation. It is bound to viewLifecycleOwner, not
        // the fragment, so its observations end when the view is destroyed even if the fragment
        // lives on.
        viewObservable = WorkHoursViewObservable(singleInstanceViewModel, requireContext())
        viewObservable.bindLifecycleOwner(viewLifecycleOwner)

        binding.setVariable(307, viewObservable)
        // Setting the lifecycle owner lets LiveData used in binding expressions refresh the layout
        // automatically.
        binding.lifecycleOwner = viewLifecycleOwner
        val fragmentView = binding.root.findViewById<View>(R.id.cam_work_hours)
        // Each value the input hands back for caching is passed through the observable's
        // formatValue.
        setupTextInput(
            fragmentView,
            viewObservable.textInput,
            cacheField = { viewObservable.formatValue(it) }
        )
        return binding.root
    }
}
