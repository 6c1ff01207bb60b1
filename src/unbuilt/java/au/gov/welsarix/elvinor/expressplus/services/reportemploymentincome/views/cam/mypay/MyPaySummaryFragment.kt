/*
 * Inflates the pay summary layout with data binding and attaches a MyPaySummaryViewObservable
 * created from the fragment's income view model and context. The view lifecycle owner is given to
 * both the observable and the binding so that the layout's LiveData bindings refresh. Each resume
 * resets the title according to the editing state.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.mypay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class MyPaySummaryFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootBinding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.cam_fragment_mypay_summary,
                container,
                false
        )

        val viewModel = viewModel()
        val observable = MyPaySummaryViewObservable(viewModel, requireContext())

        observable.attachLifecycleOwner(viewLifecycleOwner)

        rootBinding.setVariable(307, observable)
        rootBinding.lifecycleOwner = viewLifecycleOwner
        return rootBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Unlike the hours screen, a title is set on every resume: T64 while editing, T61
        // otherwise.
        updateTitle(if (viewModel().isEditing()) getString(R.string.T64) else getString(R.string.T61))
    }
}
