/*
 * Inflates the income type screen, builds an IncomeTypeViewObservable from the inherited view
 * model and the fragment's context, and hands it to the layout as its viewObservable binding
 * variable. The observable is registered with the view lifecycle owner, not the fragment itself.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.res.BR
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

class IncomeTypeFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_income_type, container, false)

        val viewModel = viewModel
        val observable = IncomeTypeViewObservable(viewModel, requireContext())
        observable.registerLifecycleObserver(viewLifecycleOwner)

        binding.setVariable(BR.viewObservable, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
