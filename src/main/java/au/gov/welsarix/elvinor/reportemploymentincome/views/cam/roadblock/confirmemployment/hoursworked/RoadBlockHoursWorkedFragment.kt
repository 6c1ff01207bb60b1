/*
 * Inflates the hours-worked layout, creates its view observable, binds it, and sets the view
 * lifecycle owner so bound LiveData refreshes. It then attaches the base class's EditText
 * listeners to the tiet_hours_worked view, targeting hoursWorked1. That is the same input model
 * the observable validates on its button click, so typed text reaches the validated value.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.hoursworked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.core.base.design.res.BindingIds
import app.core.base.design.res.LayoutIds
import app.core.base.design.res.ViewIds

class RoadBlockHoursWorkedFragment: AbstractMiraVikIncomeFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.roadblock_hours_worked, container, false)
        val viewObservable = RoadBlockHoursWorkedViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
		binding.setVariable(BindingIds.viewObservable, viewObservable)
		binding.lifecycleOwner = viewLifecycleOwner
		// Text input EditText
		setEditTextListeners(binding.root.findViewById<View>(ViewIds.tiet_hours_worked), viewObservable.hoursWorked1)
		return binding.root
	}
}
