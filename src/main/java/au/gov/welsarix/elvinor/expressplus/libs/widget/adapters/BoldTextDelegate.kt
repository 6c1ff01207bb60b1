/*
 * Creates and binds the view holder for LabelTileModel items rendered as bold body text, inflating
 * the bold text layout and handing each model to its data binding.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.applyMarginPadding
import app.models.LabelTileModel
import app.models.TypedModel

class BoldTextDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.dhs_body_bold_text, parent, false)
        // Executes pending bindings straight after inflation, while no model has been set yet.
        binding.executePendingBindings()
        return BoldTextViewHolder(binding)
    }

    /**
     * The unchecked casts require that this delegate only ever receives its own BoldTextViewHolder
     * and a LabelTileModel; any other pairing throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as BoldTextViewHolder).bindItem(item as LabelTileModel)
    }

    inner class BoldTextViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: LabelTileModel) {
            // Assigns the model to binding variable id 307 without forcing an immediate rebind, so
            // the change shows on the next binding pass.
            binding.setVariable(307, item)
            // Spacing is applied only when marginPaddingData is present; a null value leaves the
            // root view's existing margins and padding untouched.
            item.marginPaddingData?.let { binding.root.applyMarginPadding(it) }
        }
    }
}
