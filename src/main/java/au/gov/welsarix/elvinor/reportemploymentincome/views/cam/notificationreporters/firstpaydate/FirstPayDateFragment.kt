/*
 * Inflates the first pay date layout and binds a FirstPayDateViewObservable, built from the
 * inherited view model and the context, as the viewObservable variable. Registering it with
 * viewLifecycleOwner ties its observation to the fragment's view rather than the fragment
 * instance.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.firstpaydate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.res.BR
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

class FirstPayDateFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the returned root is added to the container by the
        // fragment manager.
        val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_first_pay_date, container, false)

        val viewModel = viewModel
        val observable = FirstPayDateViewObservable(viewModel, requireContext())
        observable.registerLifecycleObserver(viewLifecycleOwner)

        binding.setVariable(BR.viewObservable, observable)
        // This lets the binding react to lifecycle-aware data only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
