/*
 * Builds the financial hardship screen of the add-child flow. It inflates the data-bound layout
 * and turns the next and cancel buttons into Rx click streams. It then passes those streams, with
 * the shared view model, to a FinancialHardshipViewObservable, which it binds to the layout.
 */
package au.gov.welsarix.lib.sellanor.addchild.financialhardship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.jakewharton.rxbinding2.view.RxView

import app.core.shared.library.childcare.LayoutIds
import app.core.shared.library.childcare.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.core.shared.library.childcare.databinding.FragmentFinancialHardshipBinding

class FinancialHardshipFragment : AddChildFragment() {
    private lateinit var viewObservable: FinancialHardshipViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil
            .inflate(inflater, LayoutIds.fragment_financial_hardship, container, false)
        val m: FragmentFinancialHardshipBinding = binding as FragmentFinancialHardshipBinding
        // Without a lifecycle owner the binding would not observe LiveData such as the
        // observable's message.
        m.setLifecycleOwner(getViewLifecycleOwner())
        val root: View = m.getRoot()

        // Without a context nothing is wired, and viewObservable stays uninitialised.
        if (getContext() != null) {
            val viewModel = getViewModel()
            val nextButtonClicks = RxView.clicks(root.findViewById<View>(ViewIds.btn_next))
            val cancelButtonClicks = RxView.clicks(root.findViewById<View>(ViewIds.btn_cancel))
            viewObservable = FinancialHardshipViewObservable(
                getContext()!!,
                viewModel,
                nextButtonClicks,
                cancelButtonClicks
            )
            // Ties the observable to the view's lifecycle rather than the fragment's own.
            viewObservable.addLifecycleObserver(getViewLifecycleOwner())
            m.setViewObservable(viewObservable)
        }

        return root
    }
}
