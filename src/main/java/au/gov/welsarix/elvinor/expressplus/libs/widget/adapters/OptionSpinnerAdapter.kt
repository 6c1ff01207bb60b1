/*
 * Feeds spinner options to an Android AdapterView. updateItems replaces the whole list and
 * notifies observers. getView writes each option's label into a row inflated from the spinner item
 * layout, reusing convertView when one is offered.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.selection.SelectableItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.R.id as Id

class OptionSpinnerAdapter(private val context: Context) : BaseAdapter() {
    /**
     * Public and mutable, so changes made directly rather than through updateItems are not
     * announced with notifyDataSetChanged.
     */
    val items = ArrayList<SelectableItem>()

    fun updateItems(newData: Array<SelectableItem>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        // Throws IndexOutOfBoundsException for a position outside items.
        return items[position]
    }

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dhs_spinner_item, parent, false)
            view?.tag = view
        }

        val tvTitle = view!!.findViewById<TextView>(Id.tv_title)
        tvTitle.text = items[position].label
        return view
    }
}
