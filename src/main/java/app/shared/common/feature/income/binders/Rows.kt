package app.shared.common.feature.income.binders

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.viewadapters.ItemViewAdapter

/** A row of the income summary: a line per text; a tap on a line runs its action. */
internal fun rowHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ItemViewAdapter.Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

internal fun bindRow(holder: RecyclerView.ViewHolder, vararg lines: Pair<String, (() -> Unit)?>) {
    val row = holder.itemView as LinearLayout
    row.removeAllViews()
    lines.filter { it.first.isNotEmpty() }.forEach { (text, action) ->
        row.addView(TextView(row.context).apply {
            this.text = text
            action?.let { setOnClickListener { it() } }
        })
    }
}
