/*
 * Maps each CardListElement to the ItemViewAdapter registered for its view type, which creates and
 * binds the RecyclerView rows. The constructor fills a SparseArrayCompat keyed by view type, and
 * registerAdapter can add or replace entries afterwards. setData copies the incoming list and
 * swaps it in on the main dispatcher. getItemViewType reads each element's viewType();
 * onCreateViewHolder looks that key up to build a holder, and onBindViewHolder looks it up again
 * to bind the element. Every element's view type needs a registered adapter before the
 * RecyclerView asks for a holder.
 */
package au.gov.welsarix.widget.adapters

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.viewadapters.ButtonViewAdapter
import app.core.common.widget.viewadapters.CardViewAdapter
import app.core.common.widget.viewadapters.CardViewAdapter2
import app.core.common.widget.viewadapters.ContentViewAdapter
import app.core.common.widget.viewadapters.DatePickerViewAdapter
import app.core.common.widget.viewadapters.DividerViewAdapter
import app.core.common.widget.viewadapters.FooterViewAdapter
import app.core.common.widget.viewadapters.HeaderViewAdapter
import app.core.common.widget.viewadapters.HelpViewAdapter
import app.core.common.widget.viewadapters.ImageViewAdapter
import app.core.common.widget.viewadapters.IndexOptionViewAdapter
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.core.common.widget.viewadapters.LinkViewAdapter
import app.core.common.widget.viewadapters.ListViewAdapter
import app.core.common.widget.viewadapters.OptionViewAdapter
import app.core.common.widget.viewadapters.ProgressViewAdapter
import app.core.common.widget.viewadapters.SpacerViewAdapter
import app.core.common.widget.viewadapters.TextViewAdapter
import app.core.common.widget.viewadapters.TitleViewAdapter
import app.core.common.widget.items.ButtonItem
import app.core.common.widget.items.CardItem
import app.core.common.widget.items.CardItem2
import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.ContentItem
import app.core.common.widget.items.DatePickerModel
import app.core.common.widget.items.DividerItem
import app.core.common.widget.items.FooterItem
import app.core.common.widget.items.HeaderItem
import app.core.common.widget.items.HelpItem
import app.core.common.widget.items.ImageItem
import app.core.common.widget.items.IndexOptionItem
import app.core.common.widget.items.LinkItem
import app.core.common.widget.items.ListItem
import app.core.common.widget.items.OptionItem
import app.core.shared.ui.listitems.ProgressItem
import app.core.common.widget.items.SpacerItem
import app.core.common.widget.items.TextItem
import app.core.common.widget.items.TitleItem
import kotlinx.coroutines.Dispatchers
import shared.mobile.core.ui.items.DatePickerModel as MessageItem
import shared.mobile.core.ui.items.SectionHeaderItem
import kotlinx.coroutines.GlobalScope
import common.mobile.app.ui.items.ActionButtonItem
import common.mobile.app.ui.items.ActionTileItem
import common.mobile.app.ui.items.ButtonCardItem
import kotlinx.coroutines.launch

class DhsRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows currently shown; they are replaced only inside the coroutine in setData, on the main
     * thread.
     */
    private val viewItems = mutableListOf<CardListElement>()
    /**
     * Adapters keyed by view type; there is one adapter per key, shared by every row of that type.
     */
    private val viewAdapters: SparseArrayCompat<ItemViewAdapter> = SparseArrayCompat()

    init {
        // Register view adapters here
        registerAdapter(HeaderItem.TYPE.viewType(), HeaderViewAdapter())
        registerAdapter(CardItem.TYPE.viewType(), CardViewAdapter())
        registerAdapter(CardItem2.TYPE.viewType(), CardViewAdapter2())
        registerAdapter(TextItem.TYPE.viewType(), TextViewAdapter())
        registerAdapter(ButtonItem.TYPE.viewType(), ButtonViewAdapter())
        registerAdapter(LinkItem.TYPE.viewType(), LinkViewAdapter())
        registerAdapter(OptionItem.TYPE.viewType(), OptionViewAdapter())
        registerAdapter(ContentItem.TYPE.viewType(), ContentViewAdapter())
        registerAdapter(ImageItem.TYPE.viewType(), ImageViewAdapter())
        // All IndexOptionItem rows share this one adapter, set to the QUESTION_BT_TEXT variant.
        registerAdapter(IndexOptionItem.TYPE.viewType(), IndexOptionViewAdapter(IndexOptionId.QUESTION_BT_TEXT))
        registerAdapter(DatePickerModel.TYPE.viewType(), DatePickerViewAdapter())
        registerAdapter(ListItem.TYPE.viewType(), ListViewAdapter())
        registerAdapter(TitleItem.TYPE.viewType(), TitleViewAdapter())
        registerAdapter(FooterItem.TYPE.viewType(), FooterViewAdapter())
        registerAdapter(DividerItem.TYPE.viewType(), DividerViewAdapter())
        registerAdapter(SpacerItem.TYPE.viewType(), SpacerViewAdapter())
        registerAdapter(HelpItem.TYPE.viewType(), HelpViewAdapter())
        registerAdapter(ProgressItem.TYPE.viewType(), ProgressViewAdapter())
        // These item types give viewType as a property and their own nested Binder. If two keys
        // are equal, the later put replaces the earlier adapter.
        registerAdapter(SectionHeaderItem.viewType, SectionHeaderItem.Binder())
        registerAdapter(MessageItem.viewType, MessageItem.Binder())
        registerAdapter(ButtonCardItem.viewType, ButtonCardItem.Binder())
        registerAdapter(ActionButtonItem.viewType, ActionButtonItem.Binder())
        registerAdapter(ActionTileItem.viewType, ActionTileItem.Binder())
    }

    fun registerAdapter(viewType: Int, adapter: ItemViewAdapter) {
        // put overwrites any adapter already stored under viewType. For example, registering a new
        // adapter for HeaderItem.TYPE.viewType() after init replaces HeaderViewAdapter for holders
        // created later.
        viewAdapters.put(viewType, adapter)
    }

    /**
     * Replaces the whole list; an empty list clears all rows. The list changes later on the main
     * dispatcher, together with notifyDataSetChanged.
     */
    fun setData(data: List<CardListElement>) {
        // The copy is taken on the caller's thread, so later changes the caller makes to data
        // don't reach the queued update.
        val items = data.toList()
        // Until this coroutine runs, getItemCount and binds still see the previous rows. Clear,
        // addAll and notify run in one block, so the count and the notification match.
        GlobalScope.launch(Dispatchers.Main) {
            viewItems.clear()
            viewItems.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return viewItems.count()
    }

    override fun getItemViewType(position: Int): Int {
        // The element picks its own view type, and that value is the key looked up in
        // onCreateViewHolder and onBindViewHolder.
        return viewItems[position].viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe call skips binding when no adapter is registered, but for such a type
        // onCreateViewHolder would already have thrown.
        viewAdapters[getItemViewType(position)]?.bind(holder, viewItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws NullPointerException when viewType has no registered adapter, such as an
        // element whose viewType() was never passed to registerAdapter.
        return viewAdapters[viewType]!!.createViewHolder(parent)
    }

}
