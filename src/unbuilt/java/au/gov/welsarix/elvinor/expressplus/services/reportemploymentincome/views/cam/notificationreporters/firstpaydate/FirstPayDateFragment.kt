/*
 * Provides the first pay date screen the same way as the other notification screens. It inflates
 * the layout, builds a FirstPayDateViewObservable from the shared view model, observes it and
 * binds it.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.firstpaydate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class FirstPayDateFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.cam_fragment_notification_first_pay_date, container, false)
        // The observable is new on every onCreateView, and observing through viewLifecycleOwner
        // ends with the view it belongs to.
        val observable = FirstPayDateViewObservable(viewModel(), requireContext()).also { it.observe(viewLifecycleOwner) }
        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
