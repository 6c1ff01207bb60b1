/*
 * Creates and binds the view holder for ButtonTileModel items in a delegate-driven RecyclerView
 * list, inflating the action tile layout and passing each model to its data binding.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.applyMarginPadding
import app.models.ButtonTileModel
import app.models.TypedModel

class ActionTileDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.action_tile, parent, false)
        // Flushes the freshly inflated binding before any variable is set, so the holder starts
        // from the layout's default state.
        binding.executePendingBindings()
        return ActionTileViewHolder(binding)
    }

    /**
     * Both casts throw ClassCastException unless the caller pairs this delegate only with holders
     * it created and with ButtonTileModel items.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as ActionTileViewHolder).bindItem(item as ButtonTileModel)
    }

    inner class ActionTileViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: ButtonTileModel) {
            // Sets binding variable id 307 to the model; pending bindings are not executed here,
            // so the view updates on the binding's next scheduled pass.
            binding.setVariable(307, item)
            // Margins and padding are applied only when the model carries them; when they are
            // null, the recycled root view is left as it is.
            item.marginPaddingData?.let { binding.root.applyMarginPadding(it) }
        }
    }
}
