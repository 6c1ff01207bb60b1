/*
 * Shows a list of TypedModel items in a RecyclerView by handing each view type to a registered
 * ItemDelegate. A row's view type is its item's typeId(), which must match an id registered in
 * init or through registerDelegate. onCreateViewHolder uses that id to build the holder and
 * onBindViewHolder to fill it. setData replaces the whole list on the main dispatcher and redraws
 * every row.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.models.ActionButtonModel
import app.models.ActionLinkModel
import app.models.ActionTextModel
import app.models.ActionTileHolder
import app.models.AlertMessage
import app.models.ButtonTileModel
import app.models.HeadingButtonViewItem
import app.models.HeadingViewItem
import app.models.LabelTileModel
import app.models.MessageBoxViewItem
import app.models.MessageModel
import app.models.PaddedModel
import app.models.PaddedTileModel
import app.models.SpannableMessage
import app.models.SplitProgressViewItem
import app.models.ThreeRowViewItem
import app.models.TileModel
import app.models.TypedModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * mainDispatcher is the context that setData's coroutine runs in, so the list is changed and
 * notified there.
 */
class DhsRecyclerViewAdapter(
        val mainDispatcher: CoroutineDispatcher
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setData clears and refills this same list instance rather than replacing it.
     */
    var viewItems: ArrayList<TypedModel> = ArrayList()

    /**
     * Maps view type IDs to ItemDelegates
     */
    var viewTypeBinders = SparseArrayCompat<ItemDelegate>()

    init {
        registerDelegate(ButtonTileModel.typeHash, ActionTileDelegate())
        registerDelegate(LabelTileModel.typeHash, BoldTextDelegate())
        registerDelegate(MessageModel.typeHash, BodyTextDelegate())
        registerDelegate(ActionButtonModel.typeHash, PrimaryButtonDelegate())
        registerDelegate(ActionLinkModel.typeHash, SecondaryButtonAdapter())
        registerDelegate(ActionTextModel.typeHash, TertiaryButtonAdapter())
        registerDelegate(TileModel.typeHash, DatePickerAdapter())
        registerDelegate(ActionTileHolder.typeHash, ActionTileAdapter())
        registerDelegate(PaddedModel.typeHash, DividerAdapter())
        registerDelegate(PaddedTileModel.typeHash, IndexOptionAdapter(IndexOptionId.QUESTION_BT_TEXT))
        registerDelegate(MessageBoxViewItem.viewType, MessageBoxAdapter())
        registerDelegate(SplitProgressViewItem.viewType, ProgressBarDelegate())
        registerDelegate(HeadingButtonViewItem.viewType, SectionHeadingDelegate())
        registerDelegate(ThreeRowViewItem.viewType, SubheadingBodyThreeRowsDelegate())
        registerDelegate(HeadingViewItem.viewType, SubheadingDelegate())
        registerDelegate(AlertMessage.typeId, SubheadingWithBodyDelegate())
        registerDelegate(SpannableMessage.typeId, TitleTextDelegate())
    }

    /**
     * put replaces any delegate already stored under the same id, so a later registration
     * overrides one from init.
     */
    fun registerDelegate(id: Int, adapter: ItemDelegate) {
        viewTypeBinders.put(id, adapter)
    }

    override fun getItemCount(): Int = viewItems.size


    override fun getItemViewType(position: Int): Int = viewItems[position].typeId()


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If no delegate is registered for the type, the row is left unbound.
        viewTypeBinders.get( getItemViewType(position))?.bind( holder, viewItems[position] )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if viewType has no registered delegate, so every item type in the list
        // needs one.
        return viewTypeBinders.get( viewType)!!.createViewHolder( parent )
    }

    /**
     * Updates the list of viewItems in the primary thread and notifies that the data set has changed
     */
    fun setData(data: List<TypedModel>) {
        // Runs in the process-wide lifecycle scope rather than a screen's, and setData may return
        // before the list changes.
        ProcessLifecycleOwner.get()
            .lifecycleScope
            .launch (mainDispatcher){
                // Clearing, refilling and notifying in one block keeps the list and the
                // RecyclerView in step.
                viewItems.clear()
                viewItems.addAll(data)
                notifyDataSetChanged()
            }
    }
}
