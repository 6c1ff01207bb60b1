package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.startdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import common.lib.core.design.resources.BindingIds
import common.lib.core.design.resources.LayoutIds

/**
 * Start Date Question View
 */
class StartDateFragment : AbstractMiraVikIncomeFragment() {

    /**
     * The binding is inflated with attachToParent false because the fragment manager attaches the
     * returned root. viewLifecycleOwner scopes both the observable and the binding updates to the
     * view, not to the longer-lived fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the view
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.startDate, container, false)

        // Instantiate the view observable and observe for property changes,
        // linking the observable viewmodel with the bound controls
        StartDateViewObservable(viewModel, requireContext()).apply {
            // tie the observable to the view's lifecycle
            registerLifecycleObserver(viewLifecycleOwner)

            // bind the view with this observable,
            // which populates the data to the view
            view.setVariable(BindingIds.viewObservable, this)
        }

        // Enable observable property updates to the view through databinding
        view.lifecycleOwner = viewLifecycleOwner

        // This is the root of the binding that holds the observable, so returning it keeps the
        // data binding in effect.
        return view.root
    }

}
