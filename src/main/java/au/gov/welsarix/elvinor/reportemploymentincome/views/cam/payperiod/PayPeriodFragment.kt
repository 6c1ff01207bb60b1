/*
 * Builds the pay period screen by inflating its layout with data binding and binding a new
 * PayPeriodViewObservable, created from the shared view model, as the viewObservable variable.
 * Unlike the pay details screen, no text field listeners are attached here.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.payperiod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

class PayPeriodFragment: AbstractMiraVikIncomeFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		// inflate binding
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.cam_pay_period, container, false)
		// observables
		val payPeriodViewObservable = PayPeriodViewObservable(viewModel, requireContext())
		payPeriodViewObservable.registerLifecycleObserver(viewLifecycleOwner)
		// set variables and lifecycle owner
		binding.setVariable(BindingIds.viewObservable, payPeriodViewObservable)
		// Needed so LiveData in the layout's binding expressions is observed and refreshes the
		// view.
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}


}
