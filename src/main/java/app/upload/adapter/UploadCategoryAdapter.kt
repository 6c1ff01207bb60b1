/*
 * Shows document categories in a RecyclerView, one data-bound row per item, and reports row taps
 * with the category and its position. setItems replaces the list and the click callback together,
 * then redraws every row. Each row's binding is set and flushed at bind time, and its click
 * handler looks the item up again from the list.
 */
package app.upload.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.centrelinkexpressplus.R
import documents.DocumentCategory

class UploadCategoryAdapter: RecyclerView.Adapter<BindingViewHolder>() {
    private val itemsList = ArrayList<DocumentCategory>()

    /**
     * Assigned only in setItems, which is also the only way rows appear, so it is set before any
     * row can be tapped.
     */
    private lateinit var clickListener: (DocumentCategory, Int) -> Unit

    private fun dispatchItemClick(position: Int, view: View) {
        val item = itemsList[position]
        clickListener(item, position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // 307 is the generated binding id of the layout's item variable
        holder.viewDataBinding.setVariable(307, itemsList[position])
        // Applies the new item immediately instead of on the next frame, so a recycled row doesn't
        // briefly show its previous category.
        holder.viewDataBinding.executePendingBindings()
        // The position is captured at bind time. It stays valid because the list only changes
        // through setItems, which rebinds all rows.
        holder.viewDataBinding.root.setOnClickListener { dispatchItemClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.dls_list_view_item_upload_category,
                parent,
                false
        )
        return BindingViewHolder(view)
    }

    override fun getItemCount() = itemsList.size

    fun setItems(data: Collection<DocumentCategory>?, itemSelectedCallback: (DocumentCategory, Int) -> Unit) {
        itemsList.clear()
        // A null collection leaves the list empty, so the adapter shows no rows.
        if (data != null) {
            for (value in data) {
                itemsList.add(value)
            }
        }
        clickListener = itemSelectedCallback
        notifyDataSetChanged()
    }
}
