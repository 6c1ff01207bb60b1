/*
 * Inflates the mutual-obligations road block layout and creates its view observable over the
 * shared viewModel. It then binds that observable as the layout's viewObservable variable. The
 * observable and the binding both use viewLifecycleOwner, which belongs to the view this fragment
 * returns rather than to the fragment itself.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.mutualobligations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import shared.app.core.resources.ids.BindingIds
import shared.app.core.resources.ids.LayoutIds

class RoadBlockMutualObligationsFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment's host adds the returned root view to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.roadBlockMutualObligations,
                container,
                false)

        val viewObservable =
                RoadBlockMutualObligationsViewObservable(viewModel, requireContext())
                        .apply { registerLifecycleObserver(viewLifecycleOwner) }

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
