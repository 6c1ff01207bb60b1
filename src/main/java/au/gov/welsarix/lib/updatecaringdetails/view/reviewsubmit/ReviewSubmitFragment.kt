/*
 * Shows the review-and-submit screen. onCreate builds a ReviewSubmitViewObservable over the base
 * fragment's viewModel and ties it to this fragment's lifecycle. onCreateView hands that
 * observable to the inflated layout's bindings, and onViewCreated attaches its adapter to the list
 * and passes it the rows collected so far.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.reviewsubmit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class ReviewSubmitFragment: BaseBindingFragment() {

    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onCreateView, so the binding
     * step below always finds it set.
     */
    lateinit var viewObservable: ReviewSubmitViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = ReviewSubmitViewObservable(viewModel).also {
            it.listenToLifecycle(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.reviewSubmit,
            container,
            false
        )
        // The layout reads the heading and edit action through this variable.
        binding.setVariable(BR2.viewObservable, viewObservable)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = view.findViewById(ViewIds.reviewRecyclerView)
        recyclerView.adapter = viewObservable.adapter
        // Runs after the adapter is attached, so the rows built from the observed values so far go
        // to the list now on screen.
        viewObservable.setData()
    }

}
