/*
 * Builds the pay details screen: it inflates the layout with data binding, creates a
 * PayDetailsViewObservable from the shared view model, binds it as the viewObservable variable and
 * connects the paid amount field to the observable's amount model.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.paydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.res.values.BindingIds
import app.common.core.res.values.LayoutIds
import app.common.core.res.values.ViewIds
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

class PayDetailsFragment: AbstractMiraVikIncomeFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		// inflate binding
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.cam_pay_details, container, false)
		// observables
		val payDetailsViewObservable = PayDetailsViewObservable(viewModel, requireContext())
		// Registered against the view's lifecycle owner, which is the same owner given to the
		// binding below.
		payDetailsViewObservable.registerLifecycleObserver(viewLifecycleOwner)
		// set variables and lifecycle owner
		binding.setVariable(BindingIds.viewObservable, payDetailsViewObservable)
		// Without a lifecycle owner, LiveData used in binding expressions is not observed, so the
		// layout would not update.
		binding.lifecycleOwner = viewLifecycleOwner

		val paidAmountEditText = binding.root.findViewById<View>(ViewIds.cam_amount_paid)
		// The lambda passes text through the observable's removeFormatting, so the listener can
		// get the unformatted form of the entered amount.
		setEditTextListeners(paidAmountEditText, payDetailsViewObservable.amount) { value -> payDetailsViewObservable.removeFormatting(value) }
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
