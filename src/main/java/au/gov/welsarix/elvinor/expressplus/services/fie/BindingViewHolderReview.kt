/*
 * Holds a bound layout as a RecyclerView row and flushes its pending bindings right away at
 * construction.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class BindingViewHolderReview(
        val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
    init {
        viewDataBinding.executePendingBindings()
    }

}
