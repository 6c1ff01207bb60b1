/*
 * Shows a mixed list in which each item is a pair of a layout resource id and an optional model.
 * getItemViewType returns the layout id as the view type, and onCreateViewHolder inflates that
 * same layout. Layouts named in usesDataBinding are inflated with data binding and tied to the
 * lifecycle owner; any other layout is inflated as a plain view with no binding. onBindViewHolder
 * puts the model into the binding's item variable. updateItemList replaces the whole list inside
 * the owner's lifecycle scope and redraws every row.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.launch

class CcmAllItemsAdapter(val viewLifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<CcmAllItemsAdapter.CcmItemViewHolder>() {
    /**
     * first is the layout id, which also serves as the view type; second is the model bound into
     * that layout and may be null.
     */
    private val items: MutableList<Pair<Int, Any?>> = mutableListOf()

    override fun onBindViewHolder(customViewHolder: CcmItemViewHolder, index: Int) {
        DhsLogger.tag("CcmAllItemsAdapter").debug("onBindViewHolder: $index")
        // Stops RecyclerView from putting this holder in its pool for reuse by another row.
        customViewHolder.setIsRecyclable(false)
        // Plain-inflated rows have a null binding, so they skip everything below and show their
        // layout unchanged.
        customViewHolder.viewDataBinding?.let { binding ->
            DhsLogger.tag("CcmAllItemsAdapter").debug("onBindViewHolder found viewDataBinding: $index")
            // A null model returns early, so the layout keeps its default values.
            val viewHolderModel = modelOf(items[index]) ?: return
            DhsLogger.tag("CcmAllItemsAdapter").debug("onBindViewHolder got model: $index")
            // 307 is the binding variable id of the item model
            binding.setVariable(307, viewHolderModel)
            // Applies the new variable at once, so the row does not draw stale content before the
            // next frame.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = viewTypeOf(items[position])

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CcmItemViewHolder {
        DhsLogger.tag("CcmAllItemsAdapter").debug("onCreateViewHolder: $viewType")
        // For example, R.layout.dhs_button_primary is inflated with a binding, and any layout not
        // in the list is inflated as a plain view.
        if (usesDataBinding(viewType)) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(viewGroup.context),
                viewType,
                viewGroup, false
            ).apply {
                // Lets LiveData used in the layout's binding expressions be observed for as long
                // as the owner is alive.
                lifecycleOwner = this@CcmAllItemsAdapter.viewLifecycleOwner
            }
            return CcmItemViewHolder(binding, binding.root)
        } else {
            return LayoutInflater.from(viewGroup.context)
                .inflate(viewType, viewGroup, false)
                .let {
                    CcmItemViewHolder(null, it)
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItemList(newClaims: Collection<Pair<Int, Any?>>) {
        DhsLogger.tag("CcmAllItemsAdapter").debug("updateItemList: ${newClaims.size}")
        // The swap runs in the owner's lifecycle scope on the main thread; if that scope is
        // already cancelled, the update is dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            items.clear()
            items.addAll(newClaims)
            notifyDataSetChanged()
        }
    }

    fun viewTypeOf(item: Pair<Int, Any?>) = item.first

    fun modelOf(item: Pair<Int, Any?>) = item.second

    /**
     * This list must match the layouts that declare the item binding variable. A bindable layout
     * left out of it would render without its model.
     */
    fun usesDataBinding(viewType: Int): Boolean {
        return when (viewType) {
            R.layout.ccm_radio_button,
            R.layout.dhs_button_primary,
            R.layout.dhs_button_secondary,
            R.layout.dhs_item_action_tile,
            R.layout.dhs_markdown_text_message_box,
            R.layout.dhs_text_view_bindable -> {
                true
            }
            else -> false
        }
    }

    class CcmItemViewHolder(val viewDataBinding: ViewDataBinding?, private val view: View) :
        RecyclerView.ViewHolder(view)

    companion object
}
