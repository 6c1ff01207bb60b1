package au.gov.welsarix.elvinor.expressplus.libs.widget.helpers

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row whose view comes from a data binding, kept for rebinding. */
open class BindingViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root)
