/*
 * Shows the review-and-submit screen as a RecyclerView list. onCreate builds a
 * ReviewSubmitViewObservable from the shared viewModel and mainDispatcher. onCreateView binds that
 * observable into the layout, and onViewCreated attaches its adapter and pushes the rows collected
 * so far.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.reviewsubmit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import ucdbase.BaseFragment

class ReviewSubmitFragment : BaseFragment() {

    lateinit var viewObservable: ReviewSubmitViewObservable

    /**
     * Must be assigned before onCreate runs, because onCreate passes it to the observable and
     * reading a lateinit field before assignment throws.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = ReviewSubmitViewObservable(viewModel, mainDispatcher).apply {
            listenToLifecycle(this@ReviewSubmitFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.ucd_fragment_review_submit,
                container,
                false)
        // 307 is the data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            adapter = viewObservable.adapter
        }
        // Runs after the adapter is attached so that rows gathered by the observers become
        // visible; rows that change later stay unseen until this is called again.
        viewObservable.refreshItems()
    }
}
