/*
 * Shows the closed periods list. The closed periods layout is inflated through data binding, and a
 * ClosedPeriodsViewObservable built from the fragment's viewModel is bound as its viewObservable
 * variable. The RecyclerView in that layout is then given the observable's sectionsAdapter. A new
 * observable is created for each view, so the list always reads from the observable that the
 * layout is bound to.
 */
package au.gov.welsarix.tortaren.fragments.studentstartuploan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.ClosedPeriodsViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds

class ClosedPeriodsFragment : AbstractTortaRenFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
            LayoutIds.closedPeriods, container, false)

        // Bind the view observable to the layout
        val viewObservable = ClosedPeriodsViewObservable(viewModel)
        viewObservable.observeLifecycle(
            viewLifecycleOwner
        )

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        //recyclerview

        val recyclerView = dataBinding.root.findViewById<RecyclerView>(ViewIds.closedPeriodsList)
        recyclerView.let {
            // DefaultItemAnimator animates item additions, removals and moves when the adapter
            // reports fine-grained changes.
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = viewObservable.sectionsAdapter
            // Forces a full rebind so the list shows whatever the adapter already holds when the
            // view is created.
            it.adapter?.notifyDataSetChanged()
        }

        return dataBinding.root
    }
}
