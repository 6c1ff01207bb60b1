/*
 * Inflates the respite road block layout and binds a RoadBlockRespiteViewObservable to it as the
 * viewObservable variable. Unlike the other road block fragments, it takes its layout and binding
 * ids from the reportemploymentincome res package.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.respite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

class RoadBlockRespiteFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.roadBlockRespite,
                container,
                false)

        // Built here because it needs requireContext(), which throws when the fragment is not
        // attached, and viewLifecycleOwner.
        val viewObservable =
                RoadBlockRespiteViewObservable(viewModel, requireContext())
                        .apply { registerLifecycleObserver(viewLifecycleOwner) }

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
