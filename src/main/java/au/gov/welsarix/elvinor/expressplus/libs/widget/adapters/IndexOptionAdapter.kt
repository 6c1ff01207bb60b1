/*
 * Draws index option rows whose layout is chosen per instance by the IndexOptionId passed in, so
 * the same class can draw different layouts. createViewHolder inflates that layout with data
 * binding. bind casts the item to PaddedTileModel, sets it as the binding's item variable and
 * applies its margin data.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.PaddedTileModel
import app.models.TypedModel

class IndexOptionAdapter(private val optionId: IndexOptionId) : ItemDelegate {

    /**
     * An instance always inflates the one layout taken from optionId at construction, so a
     * different layout needs another adapter instance.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        with(optionId.layoutId) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                this,
                parent,
                false
            )
            IndexOptionHolder(binding)
        }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as IndexOptionHolder).bindItem(item as PaddedTileModel)

    }

    inner class IndexOptionHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(model: PaddedTileModel) {
            // data binding variable id of the item
            binding.setVariable(307, model)

            model.marginPaddingData?.apply {
                binding.root.applyMarginPadding(this)
            }

        }
    }
}
