/*
 * Shows DhsOptionsListViewModel rows, each inflated from one multi-text option layout and bound
 * through a single data-binding variable. setData replaces the whole list in a coroutine on the
 * process-wide lifecycle scope with the given dispatcher, then redraws every row. The update is
 * therefore not tied to any screen's lifecycle, and a null list empties the adapter.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel
import au.gov.welsarix.centrelinkexpressplus.R

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SelectStudyPeriodsAdapter(private val mainDispatcher: CoroutineDispatcher) :
    RecyclerView.Adapter<BindingViewHolder>() {

    companion object {
        val TAG = SelectStudyPeriodsAdapter::class.java.simpleName
    }

    init {
        // Stable ids are off, as items have no id that identifies them across data changes.
        setHasStableIds(false)
    }

    /**
     * The caller's entries are copied into this list, so adding to or removing from the caller's
     * list later does not change what is shown.
     */
    private val periods = mutableListOf<DhsOptionsListViewModel>()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Logs the bind position next to the holder's absolute adapter position, which can differ
        // when this adapter sits inside a concatenated adapter.
        DhsLogger.tag(TAG)
            .log("onBindViewHolder position:${position} holder.adapterPosition:${holder.absoluteAdapterPosition}")
        holder.viewDataBinding.setVariable(
            307,
            periods[position]
        )
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.dhs_index_option_list_question_multi_text,
                parent,
                false
            )
        return BindingViewHolder(binding)
    }

    fun setData(data: MutableList<DhsOptionsListViewModel>?) {
        // ProcessLifecycleOwner's scope lasts as long as the app process, so the update still runs
        // after the hosting screen is gone.
        ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
            periods.clear()
            data?.forEach { periods.add(it) }
            // Old and new lists are never compared, so the adapter refreshes every row.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = periods.size
}
