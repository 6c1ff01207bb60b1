package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ObservableBinding
import app.models.TypedModel
import app.option.ui.OptionPermissionItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate

/**
 * Creates and binds the option rows of the statements list; a tap on a row asks its item to check
 * the permission it needs.
 */
class OptionPermissionBinder : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ObservableBinding>(LayoutInflater.from(parent.context),
                R.layout.bm_item_option_permission, parent, false)
        return OptionPermissionViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as OptionPermissionViewHolder).binding.apply {
            setViewModel(item as OptionPermissionItem)
            executePendingBindings()
        }
    }

    class OptionPermissionViewHolder(val binding: ObservableBinding) : RecyclerView.ViewHolder(binding.root)
}
