/*
 * Supplies rows for BodyTextMarkdownViewItem: createViewHolder inflates and wraps the layout, and
 * bind hands a matching item to the holder, which stores it in the binding. The delegate keeps no
 * state of its own.
 */
package ppe.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PpeItemBinding
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.BodyTextMarkdownViewItem
import au.gov.welsarix.centrelinkexpressplus.R

class BodyTextMarkdownAdapter : ItemDelegate {
    /**
     * Both casts assume the caller paired this delegate's own holder with a
     * BodyTextMarkdownViewItem; any other pairing throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        val bodyTextMarkdownViewHolder = holder as BodyTextMarkdownViewHolder
        val viewItem = item as BodyTextMarkdownViewItem
        bodyTextMarkdownViewHolder.bind(viewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is not attached here (last argument false) because RecyclerView attaches holder
        // views itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.ppe_body_text_markdown,
            parent,
            false
        ) as PpeItemBinding

        binding.executePendingBindings()

        return BodyTextMarkdownViewHolder(binding)
    }

    inner class BodyTextMarkdownViewHolder(val binding: PpeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewItem: BodyTextMarkdownViewItem) {
            binding.item = viewItem
        }
    }
}
