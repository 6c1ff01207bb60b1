/*
 * Inflates the task list layout and creates a TaskListViewObservable tied to the view's lifecycle.
 * It starts that observable's observation and binds it as the layout's variable. It then sets up
 * the task RecyclerView with a vertical linear layout and default animations, using the
 * observable's adapter, so the rows shown come from the observable rather than from this fragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.tasklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.ccm.AbstractCcmFragment
import au.gov.welsarix.centrelinkexpressplus.R

class TaskListFragment : AbstractCcmFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ccm_fragment_task_list, container, false)
        // Binding expressions are tied to the view lifecycle rather than the fragment's, so they
        // stop updating when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val taskListViewObservable =
            TaskListViewObservable(requireContext(), viewLifecycleOwner, ccmViewModel)
        taskListViewObservable.observe(viewLifecycleOwner)
        // Generated binding id of the layout's observable variable
        binding.setVariable(307, taskListViewObservable)

        binding.root.findViewById<RecyclerView>(R.id.rv_tasks).apply {
            layoutManager = LinearLayoutManager(this@TaskListFragment.context)
            itemAnimator = DefaultItemAnimator()
            // This is the same adapter instance that updateMyClaimItems later fills, so the list
            // updates without further wiring here.
            adapter = taskListViewObservable.getAdapter()
        }
        return binding.root
    }
}
