/*
 * Inflates the excuse question roadblock layout with data binding, using resource ids from
 * app.base.common.ui.resources. It hands the layout a view observable over the shared income view
 * model. The observable and binding follow the view lifecycle, so observation stops when the view
 * is destroyed.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.excusequestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

import app.base.common.ui.resources.BindingIds
import app.base.common.ui.resources.LayoutIds

class RoadBlockExcuseQuestionFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager inserts the returned root into the
        // container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.roadBlockExcuseQuestion,
            container,
            false
        )
        val viewObs = RoadBlockExcuseQuestionViewObservable(viewModel, requireContext())
        viewObs.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObs)
        // This must be set for the bound LiveData to update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
