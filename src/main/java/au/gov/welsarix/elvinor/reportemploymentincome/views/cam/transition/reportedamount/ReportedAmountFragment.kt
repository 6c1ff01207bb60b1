/*
 * Shows the reported-amount screen by inflating its data-bound layout, creating a
 * ReportedAmountViewObservable from the inherited viewModel, binding it as the layout's
 * viewObservable variable and wiring one edit text to its amountInput. A new observable is built
 * on every onCreateView and follows the view lifecycle rather than the fragment's.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition.reportedamount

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

class ReportedAmountFragment : AbstractMiraVikIncomeFragment() {

    private lateinit var viewObservable: ReportedAmountViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.reported_amount, container, false)
        // A fresh observable is made each time the view is created, and registering it with
        // viewLifecycleOwner ties it to that view instance only.
        viewObservable = ReportedAmountViewObservable(viewModel, requireContext()).also {
            it.registerLifecycleObserver(viewLifecycleOwner)
        }
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner the binding would not observe LiveData used in the layout
        // expressions.
        binding.lifecycleOwner = viewLifecycleOwner

        // The edit text and amountInput are linked, with each value passed through the
        // observable's removeFormatting.
        setEditTextListeners(binding.root.findViewById(ViewIds.tiet_hours_worked),
                viewObservable.amountInput, { viewObservable.removeFormatting(it) })
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The soft keyboard is hidden whenever the screen pauses.
        hideKeyboard()
    }
}
