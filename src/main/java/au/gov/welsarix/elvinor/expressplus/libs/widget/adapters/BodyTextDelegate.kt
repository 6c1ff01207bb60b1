/*
 * Creates and binds the view holder for MessageModel items shown as body text, inflating the body
 * text layout and passing each model to its data binding.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.applyMarginPadding
import app.models.TypedModel
import app.models.MessageModel

class BodyTextDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.dhs_body_text, parent, false)
        // Runs any pending bindings once right after inflation, before a model is attached.
        binding.executePendingBindings()
        return BodyTextViewHolder(binding)
    }

    /**
     * Throws ClassCastException if the holder did not come from this delegate or the item is not a
     * MessageModel, so type routing must be done by the caller.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as BodyTextViewHolder).bindItem(item as MessageModel)
    }

    inner class BodyTextViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: MessageModel) {
            // Binding variable id 307 receives the model, and the view refreshes on the binding's
            // next pass rather than at once.
            binding.setVariable(307, item)
            // Only a non-null marginPaddingData changes the root view's spacing; otherwise the
            // values from earlier use of this holder remain.
            item.marginPaddingData?.let { binding.root.applyMarginPadding(it) }
        }
    }
}
