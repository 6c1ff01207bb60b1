/*
 * Builds the stopped-work screen from a data-binding layout. On each view creation it makes a
 * RoadBlockStoppedWorkViewObservable from the shared view model and the context, ties the
 * observable to the view's lifecycle and binds it to the layout. Cached views are cleared when the
 * view is destroyed.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.stoppedwork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import shared.app.core.resources.ids.BindingIds
import shared.app.core.resources.ids.LayoutIds

class RoadBlockStoppedWorkFragment : AbstractMiraVikIncomeFragment() {

    private var viewCache: HashMap<*, *>? = null

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.road_block_stopped_work, container, false)
        val context = requireContext()
        val viewObservable =
                RoadBlockStoppedWorkViewObservable(viewModel, context)

        val viewLifecycleOwnerValue = viewLifecycleOwner
        // The view lifecycle owner is used rather than the fragment, so the observable follows
        // this view and not the longer-lived fragment.
        viewObservable.registerLifecycleObserver(
                viewLifecycleOwnerValue
        )

        // The layout gets its title, message and options from this variable.
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwnerValue
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
