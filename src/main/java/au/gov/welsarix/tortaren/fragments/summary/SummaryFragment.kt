/*
 * Builds the summary screen from a data-bound layout that holds two RecyclerViews, one for current
 * courses and one for future courses. A SummaryViewObservable, built from the view lifecycle
 * owner, the shared viewModel and the context, supplies an adapter for each list. It is also bound
 * as the layout's viewObservable variable.
 */
package au.gov.welsarix.tortaren.fragments.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.summary.SummaryViewObservable

class SummaryFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_summary_view,
            container,
            false
        ).apply {
            // The lifecycle owner is set inside apply, before the variable is bound below, so
            // LiveData in the layout follows this view's lifecycle from the first binding.
            lifecycleOwner = viewLifecycleOwner
        }
        // requireContext() throws if the fragment is detached, but during onCreateView the
        // fragment is attached.
        val viewObservable = SummaryViewObservable(viewLifecycleOwner, viewModel, requireContext())
        viewObservable.observeLifecycle(viewLifecycleOwner)

        setupRecyclerView(
            binding.root.findViewById<RecyclerView>(ViewIds.summary_rv_current_courses),
            viewObservable.currentCoursesAdapter
        )
        setupRecyclerView(
            binding.root.findViewById<RecyclerView>(ViewIds.summary_rv_future_courses),
            viewObservable.futureCoursesAdapter
        )

        // The binding variable is set only after both adapters are attached to their lists.
        binding.setVariable(BindingVariables.viewObservable, viewObservable)

        return binding.root
    }
}
