/*
 * Inflates the respite roadblock layout through data binding, builds a
 * RoadBlockRespiteViewObservable from the fragment's viewModel and context, ties it to the view
 * lifecycle and hands it to the layout as its viewObservable variable.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.respite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockRespiteFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot leaves attaching the returned root to the fragment
        // manager.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.cam_fragment_roadblock_respite,
            container,
            false
        )

        val viewModel = viewModel
        val context = requireContext()
        val viewObservable = RoadBlockRespiteViewObservable(viewModel, context).apply {
            bindLifecycle(viewLifecycleOwner)
        }

        binding.setVariable(BR.viewObservable, viewObservable)
        // Setting the lifecycle owner lets LiveData in the layout update only while this view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root

    }

}
