/*
 * Item delegate that inflates a summary card binding for a row and sets a SummaryViewItem on it.
 * createViewHolder builds the binding and wraps it in the inner holder. bind later casts the
 * holder and the model back to those types and sets the item.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.childcare.summary.SummaryViewItem
import app.databinding.SummaryCardBaseBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import app.models.TypedModel

class ActivityTestDelegate: ItemDelegate {
    /**
     * Both casts throw ClassCastException if the delegate gets another holder type or a model that
     * is not a SummaryViewItem.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as ActivityTestViewHolder).bind(item as SummaryViewItem)
    }

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SummaryCardBaseBinding>(
                LayoutInflater.from(viewGroup.context),
                R.layout.cdb_activity_test,
                viewGroup,
                false)
        binding.executePendingBindings()
        return ActivityTestViewHolder(binding)

    }

    inner class ActivityTestViewHolder(val binding: SummaryCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SummaryViewItem) {
            binding.setItem(item)
        }
    }
}
