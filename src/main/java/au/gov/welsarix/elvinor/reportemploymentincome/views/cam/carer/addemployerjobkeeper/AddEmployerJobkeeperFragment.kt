/*
 * Creates an AddEmployerJobkeeperViewObservable, registers it with the view lifecycle, and binds
 * it to the add-employer-jobkeeper layout as viewObservable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.addemployerjobkeeper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

class AddEmployerJobkeeperFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewModel = viewModel
        val lifecycleOwner = viewLifecycleOwner
        // Here the observable is built before the layout is inflated. The order has no effect,
        // because the binding only receives the observable after both exist.
        val viewObservable = AddEmployerJobkeeperViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(lifecycleOwner)
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.add_employer_jobkeeper, container, false)
        dataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        // Setting lifecycleOwner lets observable data bound in the layout refresh while the view
        // lifecycle is active.
        dataBinding.lifecycleOwner = lifecycleOwner
        return dataBinding.root
    }
}
