/*
 * Shows a sticky-header list whose rows and headers are inflated through data binding and filled
 * from the current model's items. setModel swaps the model, records its item count, tells the
 * inner adapter to refresh, and schedules a redraw 100 ms later. The inner adapter reads the outer
 * view's model and itemCount directly, so it always reflects the most recent setModel call. Rows
 * are reused through a ViewHolder tag, headers are inflated fresh, and both receive the
 * LifecycleOwner found by unwrapping the view's context.
 */
package au.gov.welsarix.elvinor.common.views.stickylistview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.base.core.binding.variables.BindingVariables
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class StickyListViewBindable @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0)
    : StickyListHeadersListView(context, attrs, defStyle) {

    /**
     * Only setModel sets this, and getCount returns it, so the list's size follows the most recent
     * model rather than later changes to that model's items.
     */
    private var itemCount: Int = 0
    /**
     * Starts as an empty model so the adapter can answer before setModel is first called.
     */
    private var model: RoboStickyListViewModel = RoboStickyListViewModel()
    private val adapter: RoboStickyListViewAdapter =  RoboStickyListViewAdapter()

    init {
        // The same adapter stays attached for the view's whole life, and new data arrives by
        // replacing model underneath it.
        setAdapter(adapter)
    }

    fun setModel(model: RoboStickyListViewModel) {
        Logger.tag("StickyListViewBindable").debug("setModel size:" + model.items.size)
        itemCount = model.items.size ?: 0
        this.model = model
        // Makes the list ask getCount and getView again, which now read the new model and count.
        adapter.notifyDataSetChanged()

        // Invalidate again after a short delay to redraw the list
        this.postDelayed({
            this.invalidate()
        }, 100)
    }

    inner class RoboStickyListViewAdapter: BaseAdapter(), StickyListHeadersAdapter {

        override fun getCount(): Int = itemCount

        override fun getItem(position: Int): Any = model.items[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layoutInflater = LayoutInflater.from(context)
            // A view from an earlier row is reused, so the item variable must be set again on
            // every call to drop the old row's data.
            val view = reuseOrInflate(convertView, layoutInflater, model.itemLayoutId)
            val viewHolder = view.tag

            if (viewHolder is ViewHolder) {
                viewHolder.binding?.setVariable(BindingVariables.item, model.items[position])
                // Setting the owner lets LiveData bound in the layout update while that owner is
                // active.
                viewHolder.binding?.lifecycleOwner = getLifecycleOwner()
            }

            return view
        }

        /**
         * A convertView is reused only when it carries a ViewHolder tag; otherwise a new binding
         * is inflated with no parent and no attach, and its holder is stored in the root's tag so
         * getView can find it later.
         */
        fun reuseOrInflate(convertView: View?, layoutInflater: LayoutInflater,
                                   @LayoutRes layoutID: Int): View {
            if (convertView == null || convertView.tag !is ViewHolder) {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutID, null, false)
                val view = binding.root
                val viewHolder = ViewHolder()
                viewHolder.binding = binding
                view.tag = viewHolder
                return view
            }

            return convertView
        }

        override fun getHeaderView(position: Int, inView: View?, parent: ViewGroup): View {
            // Builds a new header binding on every call and ignores inView; parent is passed only
            // for layout parameters.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), model.headerLayoutId, parent, false)
            binding.setVariable(BindingVariables.item, model.items[position])
            binding.lifecycleOwner = getLifecycleOwner()
            return binding.root
        }

        override fun getHeaderId(position: Int): Long {
            // Items with equal ids share one sticky header, and every item must be a
            // RoboStickyListViewPresentationModel or this call throws.
            return model.items[position].getItemId()
        }

        inner class ViewHolder {
            var binding: ViewDataBinding? = null
        }
    }

    /**
     * Walks down the ContextWrapper chain until it finds a LifecycleOwner; a context that is
     * neither of these makes the cast throw.
     */
    fun getLifecycleOwner(): LifecycleOwner
    {
        var context : Context? = context
        while (context !is LifecycleOwner) {
            context = (context as ContextWrapper).baseContext
        }
        return context
    }
}
