/*
 * Provides the income type screen. It inflates the layout, builds an IncomeTypeViewObservable from
 * the shared view model and binds it into the layout before returning the root view.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class IncomeTypeFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.cam_fragment_notification_income_type, container, false)
        // Observing with viewLifecycleOwner ties updates to the view rather than the fragment.
        // Each call to onCreateView makes a new observable.
        val observable = IncomeTypeViewObservable(viewModel(), requireContext()).also { it.observe(viewLifecycleOwner) }
        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
