/*
 * A sticky-header list view that shows a VaultItemStickyListViewModel through its own inner
 * adapter. setModel swaps in the model, replacing null with an empty one, tells the adapter the
 * data changed and posts a redraw 100 ms later. The adapter reads every count, item and header id
 * straight from the current model. It inflates a new data-binding layout for each row and each
 * header and binds the presentation model at that position as the model variable.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.vault

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.core.common.ui.res.BR
import app.core.common.ui.res.R

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class VaultItemStickyListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                        defStyle: Int = 0) : StickyListHeadersListView(context, attrs, defStyle) {
    /**
     * This starts empty, so adapter calls made before setModel see zero items.
     */
    private var model = VaultItemStickyListViewModel()

    private val adapter: VaultStickyListViewAdapter

    private var context: Context

    /**
     * The adapter is installed once. As an inner class it always reads the current model, so
     * setModel only needs to replace the model and notify.
     */
    init {
        adapter = VaultStickyListViewAdapter()
        setAdapter(adapter)
        this.context = context
    }

    fun setModel(model: VaultItemStickyListViewModel?) {
        var size = 0
        if (model != null) {
            size = model.getPresentationModels().size
        }
        this.model = model ?: VaultItemStickyListViewModel()
        this.adapter.notifyDataSetChanged()
        postDelayed({ invalidate() }, 100)
    }

    inner class VaultStickyListViewAdapter : BaseAdapter(), StickyListHeadersAdapter {
        override fun isEnabled(position: Int): Boolean {
            return true
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun isEmpty(): Boolean {
            return model.getPresentationModels().isEmpty()
        }

        override fun getItem(position: Int): Any {
            return model.getPresentationModels()[position]
        }

        /**
         * Ids are just positions, so they do not follow an item across model changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return model.getPresentationModels().size
        }

        override fun areAllItemsEnabled(): Boolean {
            return true
        }

        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View? {
            // convertView is ignored, so every call inflates and binds a fresh row.
            val binding = DataBindingUtil
                .inflate<ViewDataBinding>(LayoutInflater.from(context),
                    R.layout.view_vault_item_details, viewGroup, false)

            binding.setVariable(BR.model,
                model.getPresentationModels()[position])

            return binding.root
        }

        override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val binding = DataBindingUtil
                .inflate<ViewDataBinding>(LayoutInflater.from(context),
                    R.layout.view_vault_list_view_header, parent, false)
            // The header binds the same item as its row, so the header layout takes what it shows
            // from that item.
            binding.setVariable(BR.model,
                model.getPresentationModels()[position])
            return binding.root
        }

        override fun getHeaderId(position: Int): Long {
            // Adjacent positions that return the same stickyId are grouped under one header.
            return model.getPresentationModels()[position].stickyId
        }
    }
}
