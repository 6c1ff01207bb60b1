/*
 * Shows the inputs for selecting study periods. The select periods layout is inflated through data
 * binding, and a SelectPeriodsViewObservable built from the fragment's viewModel is bound as its
 * viewObservable variable. That observable's studyPeriodsAdapter then drives the RecyclerView
 * found in the layout. The list is set up so that it does not scroll on its own, which leaves
 * scrolling to the surrounding layout.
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
import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.SelectPeriodsViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds

/**
 * Fragment to select study periods for student start-up loan
 */
class SelectPeriodsFragment: AbstractTortaRenFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.selectPeriods, container, false
        )

        // Bind the view observable to the layout
        val viewObservable = SelectPeriodsViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        val recyclerView = dataBinding.root.findViewById<RecyclerView>(ViewIds.selectPeriodInputs)
        recyclerView.let {
            it.itemAnimator = DefaultItemAnimator()
            // Turning off nested scrolling keeps the list from taking scroll gestures away from an
            // enclosing scrolling container.
            it.isNestedScrollingEnabled = false
            // A frozen layout also makes the list ignore scroll requests.
            it.isLayoutFrozen = true
            it.adapter = viewObservable.studyPeriodsAdapter
            it.adapter?.notifyDataSetChanged()
        }
        return dataBinding.root
    }
}
