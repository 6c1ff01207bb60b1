/*
 * Inflates the work-hours layout with data binding, builds a WorkHoursViewObservable over the
 * shared viewModel and binds it into the layout. The fragment then attaches edit-text listeners
 * that connect the cam_work_hours field to the observable's textInput.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.workhours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds

class WorkHoursFragment : AbstractMiraVikIncomeFragment() {
    private lateinit var viewObservable: WorkHoursViewObservable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_cam_work_hours,
            container, false)
        // A new observable is made for each view and registered with viewLifecycleOwner, so it
        // follows the view's lifecycle rather than the fragment's.
        viewObservable = WorkHoursViewObservable(viewModel, requireContext()).also { it.registerLifecycleObserver(viewLifecycleOwner) }
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // The lambda hands each text value to removeFormatting on the observable.
        setEditTextListeners(binding.root.findViewById(ViewIds.cam_work_hours), viewObservable.textInput,
            {viewObservable.removeFormatting(it)})

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
