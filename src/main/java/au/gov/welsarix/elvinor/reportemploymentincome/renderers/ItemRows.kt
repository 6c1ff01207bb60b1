package au.gov.welsarix.elvinor.reportemploymentincome.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.viewadapters.ItemViewAdapter
import shared.app.common.ui.layout.ItemSpacing

/** A row of the adjusted amounts: one line per text, spaced by [margin]. */
internal fun rowHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ItemViewAdapter.Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

internal fun bindRow(holder: RecyclerView.ViewHolder, margin: ItemSpacing, vararg texts: String) {
    val row = holder.itemView as LinearLayout
    val density = row.resources.displayMetrics.density
    row.setPadding((margin.left * density).toInt(), (margin.top * density).toInt(),
        (margin.right * density).toInt(), (margin.bottom * density).toInt())
    row.removeAllViews()
    texts.filter { it.isNotEmpty() }.forEach { row.addView(TextView(row.context).apply { text = it }) }
}
