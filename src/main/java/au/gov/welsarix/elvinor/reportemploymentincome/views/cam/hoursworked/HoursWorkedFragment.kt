/*
 * Builds the hours worked screen. It inflates hours_worked with data binding, binds a
 * HoursWorkedViewObservable as the layout's viewObservable variable, and wires the hours text
 * field to the observable's hoursInput model.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.hoursworked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.base.common.module.resources.BindingIds
import app.base.common.module.resources.LayoutIds
import app.base.common.module.resources.ViewIds

class HoursWorkedFragment : AbstractMiraVikIncomeFragment() {

    /**
     * lateinit because it is only created in onCreateView, and reading it before then throws.
     */
    private lateinit var viewObservable: HoursWorkedViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.hours_worked, container, false)
        viewObservable = HoursWorkedViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        // Links the tiet_hours_worked field to hoursInput and hands each value to
        // removeFormatting. The view is looked up from binding.root, so it must exist in the
        // hours_worked layout.
        setEditTextListeners(
            binding.root.findViewById(ViewIds.tiet_hours_worked),
            viewObservable.hoursInput
        ) { viewObservable.removeFormatting(it) }

        return binding.root
    }
}
