/*
 * Draws tertiary button rows. createViewHolder inflates the tertiary button layout and evaluates
 * the still empty binding. bind casts the holder and item, places the BaseActionModel in the
 * binding under the item variable, and applies its margin and padding data. Any other model type
 * makes the cast throw.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.BaseActionModel
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class TertiaryButtonAdapter() : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        with(R.layout.dhs_bt_button_tertiary) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                this,
                parent,
                false
            )
            binding.executePendingBindings()
            TertiaryButtonHolder(binding)
        }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as TertiaryButtonHolder).bindItem(item as BaseActionModel)
    }

    inner class TertiaryButtonHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: BaseActionModel) {
            // data binding variable id of the item
            binding.setVariable(
                307, item
            )
            // When the model has no margin data nothing is applied, so a reused row keeps whatever
            // an earlier item set.
            item.marginPaddingData?.apply {
                binding.root.applyMarginPadding(this)
            }
        }
    }
}
