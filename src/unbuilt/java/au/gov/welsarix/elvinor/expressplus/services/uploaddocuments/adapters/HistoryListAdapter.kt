/*
 * Draws a DetailModel as one data-bound history row and serves as the ItemDelegate for that item
 * type. createViewHolder inflates the row through data binding, and bind hands the model to the
 * holder's binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

import app.databinding.BaseDetailBinding
import app.models.TypedModel
import timeline.DetailModel

class HistoryListAdapter : ItemDelegate {

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        val viewHolder = holder as HistoryViewHolder
        // This throws if the item is not a DetailModel or the holder came from another delegate.
        viewHolder.bind(item as DetailModel)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.upload_history_full_item,
            parent,
            false
        )
        // The cast only holds if the history layout generates a binding that extends
        // BaseDetailBinding.
        return HistoryViewHolder(binding as BaseDetailBinding)
    }

    inner class HistoryViewHolder(private val binding: BaseDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DetailModel) {
            binding.setItem(item)
            // Applies the new item at once, so a rebound row does not briefly show the previous
            // entry.
            binding.executePendingBindings()
        }
    }

}
