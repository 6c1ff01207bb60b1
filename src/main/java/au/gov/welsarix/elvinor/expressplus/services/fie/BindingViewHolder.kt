/*
 * Wraps a data-binding layout as a RecyclerView row, applying its pending bindings immediately
 * when the holder is constructed.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class BindingViewHolder(
        val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
    init {
        viewDataBinding.executePendingBindings()
    }
}
