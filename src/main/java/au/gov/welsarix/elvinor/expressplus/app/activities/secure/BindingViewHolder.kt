/*
 * Holds a data-binding object for a RecyclerView row, so an adapter can set the row's model and
 * then apply it.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<out T>(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
    fun executeBindings() {
        viewDataBinding.executePendingBindings()
    }

    fun bindModel(model: @UnsafeVariance T) {
        viewDataBinding.setVariable(307, model)
    }
}
