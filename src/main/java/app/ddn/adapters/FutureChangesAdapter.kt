/*
 * Flattens future-change models into text rows for an Android list view. setData appends rows and
 * records which positions are dates. Those positions drive getItemViewType, the sentence getItem
 * builds and the layout getView inflates. Two view types let the list recycle date and message
 * views separately, and every accessor logs its call.
 */
package app.ddn.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.FutureChangeModel
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.Locale

/**
 * Title: FutureChangesAdapter
 *
 * Description: Adapter class for the list view of future changes.
 * Each date is shown as a header row followed by its message rows.
 *
 */
class FutureChangesAdapter(context: Context) : BaseAdapter() {

  private val rows = ArrayList<String>()
  private val headerPositions = HashSet<Int>()

  private val inflater: LayoutInflater = LayoutInflater.from(context)

  private class FutureChangesViewHolder {
    var textView: TextView? = null
  }

  override fun getItem(position: Int): String {
    Logger.tag(TAG).log("getItem($position): ${rows[position]}")
    val type = getItemViewType(position)
    return when (type) {
      // Date rows are wrapped in a fixed sentence; message rows are returned as stored.
      TYPE_DATE_CELL -> String.format(Locale.US,
          "You have previously adjusted this deduction to take effect on the %s",
          rows[position])
      else -> rows[position]
    }
  }

  fun setData(srcData: Array<FutureChangeModel>) {
    // Appends without clearing, so each call adds after earlier data. Example: date D1 with m1 and
    // m2, then D2 with m3, give rows D1, m1, m2, D2, m3 and header positions 0 and 3.
    for (deductionItem in srcData) {
      // Recorded before the add, so rows.size is the index the date takes.
      headerPositions.add(rows.size)
      rows.add(deductionItem.getDate())
      Logger.tag(TAG).log("setData header: ${deductionItem.getDate()}")

      for (r in deductionItem.getMessages()) {
        if (r != null) {
          rows.add(r)
          Logger.tag(TAG).log("setData message: $r")
        }
      }
    }
    this.notifyDataSetChanged()
  }


  override
  fun getCount(): Int {
    Logger.tag(TAG).log("getCount: ${rows.size}")
    return rows.size
  }

  override
  fun getItemId(position: Int): Long {
    Logger.tag(TAG).log("getItemId($position)")
    return position.toLong()
  }

  override
  fun getItemViewType(position: Int): Int {
    val result = if (headerPositions.contains(position)) TYPE_DATE_CELL else TYPE_MESSAGE_CELL
    Logger.tag(TAG).log("getItemViewType($position)$result")
    return result
  }

  override
  fun getView(position: Int, convertViewGiven: View?, parent: ViewGroup): View {
    var convertView: View? = convertViewGiven
    Logger.tag(TAG).log("getView() called with: position = [" + position + "], convertView = ["
        + convertView + "], parent = [" + parent + "]")
    val holder: FutureChangesViewHolder
    // A recycled view already has the layout for this position's type, because getViewTypeCount
    // and getItemViewType let the list match them; only its text is rebound.
    if (convertView != null) {
      holder = convertView.tag as FutureChangesViewHolder
    } else {
      val type = getItemViewType(position)
      convertView = when (type) {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        TYPE_DATE_CELL -> inflater.inflate(R.layout.ddn_list_header_future_changes, null)
        else -> inflater.inflate(R.layout.ddn_cell_future_changes, null)
      }

      holder = FutureChangesViewHolder()
      holder.textView = convertView?.findViewById<View>(R.id.text) as TextView

      convertView.tag = holder
    }

    Logger.tag(TAG).log("getView($position): ${rows[position]}")

    val textView: TextView? = holder.textView
    textView?.text = getItem(position)

    return convertView
  }

  override
  fun getViewTypeCount(): Int {
    Logger.tag(TAG).log("getViewTypeCount()")
    // Must cover both TYPE_DATE_CELL and TYPE_MESSAGE_CELL for recycling to keep the two layouts
    // apart.
    return 2
  }

  companion object {
    private const val TAG = "FutureChangesList"
    private const val TYPE_DATE_CELL = 0
    private const val TYPE_MESSAGE_CELL = 1
  }

}
