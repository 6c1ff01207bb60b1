/*
 * Shows a mixed list in which each entry pairs a layout resource id with an optional model, and
 * that id also serves as the row's view type. onCreateViewHolder inflates the layout through data
 * binding for the ids listed in isFullWidthType and as a plain view for any other id.
 * onBindViewHolder then sets the entry's model on the binding when both a binding and a model
 * exist. updateItemList replaces the whole list on the main thread and redraws every row.
 */
package au.gov.welsarix.elvinor.ccm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import core.app.shared.feature.ccm.BR as BindingVariables
import core.app.shared.feature.ccm.CcmLayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CcmAllItemsAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<CcmAllItemsAdapter.CcmAllItemsViewHolder>() {

    private val tag: String = CcmAllItemsAdapter::class.java.simpleName
    /**
     * The first value of each entry is the layout id, used both as the view type and as the
     * resource to inflate. The second value is the model for the layout's "model" variable and may
     * be null.
     */
    private val items = mutableListOf<Pair<Int, Any?>>()

    private val Pair<Int, Any?>.type: Int
        get() = first

    private val Pair<Int, Any?>.value: Any?
        get() = second

    class CcmAllItemsViewHolder(val viewDataBinding: ViewDataBinding?, view: View) : RecyclerView.ViewHolder(view)

    // Layouts in this list are inflated through data binding; all others are inflated as plain views.
    private fun isFullWidthType(viewType: Int): Boolean {
        return when (viewType) {
            CcmLayoutIds.detailsItem,
            CcmLayoutIds.statusItem,
            CcmLayoutIds.summaryItem,
            CcmLayoutIds.messageItem,
            CcmLayoutIds.actionItem,
            CcmLayoutIds.infoItem,
            CcmLayoutIds.toggleItem
            -> true
            else -> false
        }
    }

    override fun onBindViewHolder(customViewHolder: CcmAllItemsViewHolder, position: Int) {

        Logger.withTag(tag).log("onBindViewHolder: $position")

        // RecyclerView will not hand this holder to another position, so each position keeps the
        // view it was first bound to.
        customViewHolder.setIsRecyclable(false)

        // Plain-view holders carry a null binding, so they are skipped here. A null model also
        // leaves the binding untouched.
        customViewHolder.viewDataBinding?.let {
            Logger.withTag(tag).log("onBindViewHolder found viewDataBinding: $position")
            items[position].value?.let { viewModel ->
                Logger.withTag(tag).log("onBindViewHolder got model: $position")
                it.setVariable(BindingVariables.model, viewModel)
                // Applies the new model now rather than on the next frame, so the row is measured
                // with its content.
                it.executePendingBindings()
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Because the stored layout id is returned as the view type, onCreateViewHolder receives a
     * layout id that it can inflate directly.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) : CcmAllItemsViewHolder {
        Logger.withTag(tag).log("onCreateViewHolder: $viewType")

        // For example, a detailsItem entry gets a binding with the lifecycle owner set. An id not
        // in the list gets a holder with a null binding, so its model is never bound.
        return if (isFullWidthType(viewType)) {
            val binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                viewType,
                viewGroup,
                false
            ) as ViewDataBinding
            // With a lifecycle owner set, LiveData used in the layout's binding expressions
            // updates the row while the owner is active.
            binding.lifecycleOwner = lifecycleOwner
            CcmAllItemsViewHolder(binding, binding.root)
        } else {
            CcmAllItemsViewHolder(null, LayoutInflater.from(viewGroup.context).inflate(viewType, viewGroup, false))
        }
    }

    fun updateItemList(newClaims: Collection<Pair<Int, Any?>>) {
        Logger.withTag(tag).log("updateItemList: ${newClaims.size}")

        // The list is changed only on the main thread, where RecyclerView reads it. newClaims is
        // copied when the coroutine runs, not when this method is called, so changes made to it in
        // between are included.
        GlobalScope.launch(Dispatchers.Main) {
            items.clear()
            items.addAll(newClaims)
            notifyDataSetChanged()
        }
    }
}
