/*
 * Inflates the work type screen through data binding and hands it a WorkTypeViewObservable, built
 * from the shared viewModel, as the layout's viewObservable variable. The observable and the
 * binding are both tied to the view lifecycle, not the fragment's, so their observers follow the
 * view as it is destroyed and recreated.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.worktype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.shared.core.features.reportincome.BindingIds
import app.shared.core.features.reportincome.LayoutIds

class WorkTypeFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_work_type, container, false)
        // A new observable is built on every view creation, so none is carried over when the view
        // is recreated.
        val vm = WorkTypeViewObservable(viewModel, requireContext())
        vm.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, vm)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
