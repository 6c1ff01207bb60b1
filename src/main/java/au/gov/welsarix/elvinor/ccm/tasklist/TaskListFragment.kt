/*
 * Builds the task list screen. It inflates a data-bound layout, creates a TaskListViewObservable
 * from the view lifecycle and the fragment's viewModel, and binds it as the layout's
 * viewObservable variable. The observable's adapter then feeds a vertical RecyclerView that shows
 * its rows.
 */
package au.gov.welsarix.elvinor.ccm.tasklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.app.shared.feature.ccm.BR
import core.app.shared.feature.ccm.BaseFragment
import core.app.shared.feature.ccm.CcmLayoutIds
import core.app.shared.feature.ccm.ViewIds

class TaskListFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val taskListView : ViewDataBinding = DataBindingUtil
                .inflate(inflater, CcmLayoutIds.TaskListView, container, false)
        // The binding follows viewLifecycleOwner, so bound LiveData stops updating once this view
        // is destroyed, even if the fragment lives on.
        taskListView.lifecycleOwner = viewLifecycleOwner
        val context = requireContext()
        val viewObservable = TaskListViewObservable(context, viewLifecycleOwner, viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        taskListView.setVariable(BR.viewObservable, viewObservable)
        // The RecyclerView must use the observable's own adapter to show the rows the observable
        // produces. Rows are stacked vertically with default add and remove animations.
        taskListView.root.findViewById<RecyclerView>(ViewIds.TaskListView).let {
            val lm = LinearLayoutManager(this.context)
            it.layoutManager = lm
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = viewObservable.adapter
        }

        return taskListView.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
