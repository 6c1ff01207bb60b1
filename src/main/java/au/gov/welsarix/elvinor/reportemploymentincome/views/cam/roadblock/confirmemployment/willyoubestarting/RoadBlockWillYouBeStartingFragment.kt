/*
 * Inflates the "will you be starting" roadblock layout with data binding and attaches a view
 * observable built from the shared income view model. Both the observable and the binding are tied
 * to the view lifecycle, not the fragment's, so observation ends when the view is destroyed.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.willyoubestarting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

import app.core.base.design.res.BindingIds
import app.core.base.design.res.LayoutIds

class RoadBlockWillYouBeStartingFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Passing false leaves the root unattached, because the fragment manager adds the returned
        // view to the container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.roadBlockWillYouBeStarting,
            container,
            false
        )

        val viewObs = RoadBlockWillYouBeStartingViewObservable(viewModel, requireContext())
        viewObs.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObs)
        // Without a lifecycle owner, LiveData used in binding expressions would not refresh the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
