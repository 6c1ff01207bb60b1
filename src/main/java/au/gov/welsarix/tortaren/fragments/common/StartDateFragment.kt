/*
 * Inflates the start-date layout and binds a StartDateViewObservable, built from the context and
 * the shared viewModel, as the layout's viewObservable variable. Both the observable and the
 * binding are tied to viewLifecycleOwner, so they end with the view rather than with the fragment.
 */
package au.gov.welsarix.tortaren.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.common.StartDateViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

/**
 * Start date screen.
 */
class StartDateFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; the container is passed only for layout parameters.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_start_date,
            container,
            false
        )

        val startDateVO = StartDateViewObservable(
            requireContext(),
            viewModel
        ).apply {
            observeLifecycle(viewLifecycleOwner)
        }

        viewDataBinding.setVariable(
            BindingVariables.viewObservable,
            startDateVO
        )

        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        return viewDataBinding.root
    }
}
