/*
 * Shows StudyPeriod rows through data binding, and each row receives only its item. setData
 * replaces the whole list on the main thread and then redraws every row. getItemCount and
 * onBindViewHolder read that same list.
 */
package au.gov.welsarix.tortaren.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import shared.app.base.ui.model.StudyPeriod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SelectStudyPeriodsAdapter: RecyclerView.Adapter<BindingViewHolder>() {
    val tag: String = SelectStudyPeriodsAdapter::class.java.simpleName
    private val items: MutableList<StudyPeriod> = mutableListOf()

    init {
        // Rows have no stable ids, so the full redraw after setData matches rows by position only.
        setHasStableIds(false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        Logger.tag(tag).log("onBindViewHolder position:$position holder.adapterPosition:${holder.adapterPosition}")

        holder.viewDataBinding.apply {
            setVariable(BindingVariables.item, items[position])
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = DataBindingUtil
            .inflate<ViewDataBinding>(LayoutInflater.from(parent.context), LayoutIds.studyPeriod, parent, false)
        return BindingViewHolder(view)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list leaves the adapter empty. The caller's list is read when the coroutine runs
     * rather than at call time, so changes made to it before then are included.
     */
    fun setData(list: List<StudyPeriod>?) {
        // Dispatchers.Main runs the clear, the copy and the notify on the UI thread. This holds
        // even when setData is called from another thread, and the work is queued behind current
        // main-thread work.
        GlobalScope.launch(Dispatchers.Main) {
            items.clear()
            list?.forEach { studyPeriod ->
                items.add(studyPeriod)
            }
            notifyDataSetChanged()
        }
    }
}
