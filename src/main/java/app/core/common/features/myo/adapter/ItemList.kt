package app.core.common.features.myo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.base.resources.generated.BindingVariables
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

/** Rows of label text items, each bound to the row layout given. */
class ItemList(private val layoutId: Int) : RecyclerView.Adapter<BindingViewHolder>() {

    private var items: List<LabelTextItem> = emptyList()

    fun updateItems(list: List<LabelTextItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BindingVariables.item, items[position])
        holder.viewDataBinding.executePendingBindings()
    }

    override fun getItemCount() = items.size
}
