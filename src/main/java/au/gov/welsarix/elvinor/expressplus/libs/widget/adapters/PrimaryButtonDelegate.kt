package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.applyMarginPadding
import app.models.BaseActionModel
import app.models.TypedModel

/**
 * Creates and binds primary button rows for BaseActionModel items.
 */
class PrimaryButtonDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.dhs_bt_button_primary, parent, false)
        binding.executePendingBindings()
        return PrimaryButtonViewHolder(binding)
    }

    /**
     * Both casts throw unless the holder came from this delegate and the item is a
     * BaseActionModel.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as PrimaryButtonViewHolder).bindItem(item as BaseActionModel)
    }

    inner class PrimaryButtonViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: BaseActionModel) {
            binding.setVariable(307, item)
            // A null margin applies nothing, so a recycled view keeps whatever spacing it already
            // had.
            item.marginPaddingData?.let { binding.root.applyMarginPadding(it) }
        }
    }
}
