/*
 * Shows the ceased employment roadblock screen with data binding. It inflates the layout, builds a
 * RoadBlockCeasedEmploymentViewObservable over the shared viewModel, registers that observable
 * with the view lifecycle and sets it as the layout's observable variable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.ceasedemployment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

class RoadBlockCeasedEmploymentFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.roadBlockCeasedEmployment, container, false);
        val observables = RoadBlockCeasedEmploymentViewObservable(viewModel, requireContext())
        observables.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.observable, observables)
        // Without a lifecycle owner, LiveData used in the binding would not update the views, and
        // the view lifecycle stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root;
    }
}
