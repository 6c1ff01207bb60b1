package app.core.common.widget.viewadapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.DatePickerModel

/** Shows a [DatePickerModel] row: its icon, title and message (each only where given), with its spacing. */
class DatePickerViewAdapter : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ImageView(parent.context))
            addView(TextView(parent.context))
            addView(TextView(parent.context))
        })

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val model = item as? DatePickerModel ?: return
        val row = holder.itemView as LinearLayout
        val density = row.resources.displayMetrics.density
        model.spacing?.let { row.setPadding((it.left * density).toInt(), (it.top * density).toInt(), (it.right * density).toInt(), (it.bottom * density).toInt()) }
        (row.getChildAt(0) as ImageView).apply {
            if (model.icon != 0) setImageResource(model.icon)
            visibility = if (model.icon != 0) View.VISIBLE else View.GONE
        }
        (row.getChildAt(1) as TextView).apply {
            text = model.title
            visibility = if (model.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        (row.getChildAt(2) as TextView).apply {
            text = model.message
            visibility = if (model.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
