/*
 * Builds the confirm-employer screen. A new ConfirmEmployerViewObservable is made from the shared
 * view model and registered on the view lifecycle. The confirmEmployer layout is then inflated
 * with data binding and given that observable as its viewObservable variable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.confirmemployer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import java.util.HashMap

class ConfirmEmployerFragment: AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh observable is made on each onCreateView, so a recreated view never reuses the
        // previous view's observer registrations.
        val viewObservable = ConfirmEmployerViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.confirmEmployer, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Lets bound LiveData update the layout only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private var viewCache: HashMap<*, *>? = null

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views are cleared only after the superclass has destroyed the view.
        clearCachedViews()
    }
}
