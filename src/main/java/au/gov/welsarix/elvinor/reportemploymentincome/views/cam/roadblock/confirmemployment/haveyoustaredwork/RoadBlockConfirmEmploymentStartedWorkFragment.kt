/*
 * Inflates the layout for confirming that work has started, builds the screen's view observable
 * from the shared viewModel and context, and binds it to the layout as BindingIds.viewObservable.
 * The observable is registered with viewLifecycleOwner, and that owner is also set on the binding
 * so LiveData such as employerName refreshes the views.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.haveyoustaredwork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.core.base.design.res.BindingIds
import app.core.base.design.res.LayoutIds

class RoadBlockConfirmEmploymentStartedWorkFragment: AbstractMiraVikIncomeFragment() {

	/**
	 * This is lateinit and set only in onCreateView, so reading it before the view is created
	 * throws.
	 */
	private lateinit var viewObservable: RoadBlockConfirmEmploymentStartedWorkViewObservable

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.roadblock_confirm_employment_started_work, container, false)
		val viewObservable = RoadBlockConfirmEmploymentStartedWorkViewObservable(viewModel, requireContext())
		viewObservable.registerLifecycleObserver(viewLifecycleOwner)
		this.viewObservable = viewObservable
		binding.setVariable(BindingIds.viewObservable, viewObservable)
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}
}
