/*
 * Builds the receipt screen. On creation it clears the home-as-up indicator. On view creation it
 * hides the global observable through the shared view model, makes a ReceiptViewObservable
 * registered on the view lifecycle, inflates the receipt layout with data binding and binds that
 * observable to it.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import core.app.base.module.res.BindingIds
import core.app.base.module.res.LayoutIds
import java.util.HashMap

class ReceiptFragment: AbstractMiraVikIncomeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearHomeAsUpIndicator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, so the global observable is hidden again whenever the
        // receipt view is rebuilt.
        viewModel.setGlobalObservableVisible(false)
        val viewObservable = ReceiptViewObservable(viewModel, requireContext(), viewLifecycleOwner)
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.receipt, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates into the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private var viewCache: HashMap<*, *>? = null

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass has finished tearing the view down.
        clearCachedViews()
    }
}
