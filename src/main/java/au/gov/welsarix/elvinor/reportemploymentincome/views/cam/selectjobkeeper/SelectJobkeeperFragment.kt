package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.selectjobkeeper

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
 * Select Jobkeeper Question View
 */
class SelectJobkeeperFragment : AbstractMiraVikIncomeFragment() {

    /**
     * The binding is inflated with attachToParent false because the fragment manager adds the
     * returned root to the container itself. viewLifecycleOwner is used rather than the fragment,
     * so observers end when the view is destroyed even while the fragment stays on the back stack.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the view
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectJobkeeper, container, false)

        // Instantiate the view observable and observe for property changes,
        // linking the observable viewmodel with the bound controls
        SelectJobkeeperViewObservable(viewModel, requireContext()).apply {
            // tie the observable to the view's lifecycle
            registerLifecycleObserver(viewLifecycleOwner)

            // bind the view with this observable,
            // which populates the data to the view
            view.setVariable(BindingIds.viewObservable, this)
        }

        // Enable observable property updates to the view through databinding
        view.lifecycleOwner = viewLifecycleOwner

        // This is the root of the binding created above, so the bound observable stays attached to
        // the returned view.
        return view.root
    }

}
